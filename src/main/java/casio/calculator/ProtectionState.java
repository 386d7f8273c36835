/*
 * Carries an access error, a size limit and a reflection error, plus a resolve method that returns
 * null for any tag, view and exception.
 */
package casio.calculator;

import casio.common.view.ViewSource;
import casio.common.view.ViewState;

import java.security.AccessControlException;

final class ProtectionState {

    /**
     * Transient, so Java serialization skips this field.
     */
    transient AccessControlException accessError;

    transient Long sizeLimit;

    public ReflectiveOperationException reflectionError;

    strictfp ViewState resolve(Byte tag, ViewSource view, IndexOutOfBoundsException exception) {

        return null;
    }
}
