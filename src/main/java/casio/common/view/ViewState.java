/*
 * An empty interface, so implementing it needs no methods.
 */
package casio.common.view;

public interface ViewState {
}
