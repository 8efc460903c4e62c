/*
 * Wraps a non-null encoding name as a value object whose equality, hash and string form all derive
 * from the name alone.
 */
package app.event;

import java.util.Objects;

/**
 * 编码名称的包装类.
 */
public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // Rejects null up front, so equals and hashCode can call the name's methods directly.
        this.name = Objects.requireNonNull(name, "name is null");
    }

    /**
     * 构造{@link Encoding}实例.
     *
     * @param name 编码名称.
     * @return {@link Encoding}实例.
     */
    public static Encoding of(String name) {
        return new Encoding(name);
    }

    /**
     * @return 编码名称.
     */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        //noinspection UnnecessaryThis
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The hash is 1000003 XOR name.hashCode(), so equal names always give equal hashes.
        h$ ^= name.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Encoding{" +
                "name=\"" + name + "\"" +
                "}";
    }
}
