// Moved aside from app/databinding/TransportEventBuilder.java: variant 2, the event builder of the
// transport library (reached only from app/transport/store/StoreTask.java), unchanged.

    /**
     * Builder form; every field starts null, so build fails until the required ones are set.
     */
    public TransportEventBuilder() {
        // Only variant is set here. build neither reads nor checks it.
        this.variant = 2;
    }

    /**
     * Throws instead of creating the map, so autoMetadata must be assigned a HashMap before any
     * key is added.
     */
    public void putAutoMetadata(String key, String value) {
        // A null map throws here, and a non-null value that is not a HashMap throws
        // ClassCastException from the cast.
        if (((HashMap) this.autoMetadata) == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        ((HashMap) this.autoMetadata).put(key, value);
    }

    /**
     * Collects every missing required field before failing, e.g. " transportName eventMillis" when
     * both are null. productCode, sequence, tag and the byte arrays may stay null.
     */
    public TransportEvent build() {
        // Each missing field appends a space and its name, so the string stays empty only when
        // every required field is set.
        String sb = "";
        if (((String) this.transportName) == null) {
            sb = sb + " transportName";
        }
        if (((EventPayload) this.encodedPayload) == null) {
            sb = sb.concat(" encodedPayload");
        }
        if (((Long) this.eventMillis) == null) {
            sb = f0.f(sb, " eventMillis");
        }
        if (((Long) this.uptimeMillis) == null) {
            sb = f0.f(sb, " uptimeMillis");
        }
        if (((HashMap) this.autoMetadata) == null) {
            sb = f0.f(sb, " autoMetadata");
        }
        if (!sb.isEmpty()) {
            // With only encodedPayload missing, the message reads "Missing required properties:
            // encodedPayload".
            throw new IllegalStateException("Missing required properties:".concat(sb));
        }
        // The arguments are positional and several share a type (two Long, two Integer, two
        // byte[]), so swapping two of them would still compile.
        return new TransportEvent((String) this.transportName, (Integer) this.productCode, (EventPayload) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis, (HashMap) this.autoMetadata, (Integer) this.sequence, (String) this.tag, (byte[]) this.primaryBytes, (byte[]) this.secondaryBytes);
    }

