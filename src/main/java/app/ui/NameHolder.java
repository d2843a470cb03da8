/*
 * Immutable holder for a single text value, exposed through getText.
 */
package app.ui;

public class NameHolder {
    public final String text;

    public NameHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
