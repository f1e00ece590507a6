/*
 * Holds a fixed name and code; the constructor takes the name first, then the code.
 */
package app.onboarding;

public final class StringPair {
    public final String code;

    public final String name;

    public StringPair(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
