package outline.helper.string.util;

/**
 * Chained string building: TextBuilder.create("a").append(b).toString().
 */
public class TextBuilder {
    public final StringBuilder builder;

    public TextBuilder(String text) {
        builder = new StringBuilder(text);
    }

    public static TextBuilder create(String text) {
        return new TextBuilder(text);
    }

    public TextBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
