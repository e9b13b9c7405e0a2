package holders;

/** Stand-in for the ad SDK's renamed holder of one value. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
