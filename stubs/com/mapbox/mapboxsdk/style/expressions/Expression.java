/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.style.expressions;

/** An expression kept as its operator and arguments, as the style JSON would hold it. */
public class Expression {
    private final String operator;
    private final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression get(String key) { return new Expression("get", key); }

    public static Expression literal(Object value) { return new Expression("literal", value); }

    public static Expression switchCase(Expression... input) { return new Expression("case", (Object[]) input); }
}
