/*
 * A display bound to one variable token. Setting a value stores the value's tokens in the
 * variable, then shows the variable itself. Every text that is set gets the title and "=" in
 * front, so title Y1 and text X² show as "Y1=X²".
 */
package com.tool.calculator.casio.fx991.es.plus.view.display;

import android.content.Context;
import android.util.AttributeSet;

import casio.calc.tokens.variable.Token;
import casio.math.core.values.Value;
import casio.math.token.expression.Expression;

/**
 * Shows a variable's name and the expression stored in it, as "Y1=X²".
 */
public class VariableDisplayView extends DisplayView {
    private Token variable;
    private String title = "";

    public VariableDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVariable(Token variable, String title) {
        this.variable = variable;
        this.title = title;
        setValue(variable);
    }

    public Token getVariable() {
        return variable;
    }

    public void setValue(Expression expression) {
        variable.setExpression(expression.getTokens());
        setExpression(variable);
    }

    public void setValue(Value value) {
        setValue(value.toExpression(null));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // title is null while the superclass constructor runs, before this class's field
        // initializer; during that time text passes through with no prefix.
        super.setText(title == null ? text : title + "=" + text, type);
    }
}
