// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.variants;

public abstract class Variant {
    public abstract double getDouble();

    public String getString() {
        return String.valueOf(getDouble());
    }

    public Variant mul(Variant other) {
        return DoubleVariant.getDoubleVariant(getDouble() * other.getDouble());
    }
}
