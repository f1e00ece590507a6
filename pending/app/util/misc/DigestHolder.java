/*
 * Pairs a given MessageDigest with its own DigestState, created along with the holder, and returns
 * that same state object from every getState call.
 */
package app.util.misc;

import java.security.MessageDigest;

import digest.DigestSource;
import digest.DigestState;

public final class DigestHolder implements DigestSource {
    public final DigestState state = new DigestState();
    public final MessageDigest digest;
    public DigestHolder(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }
    @Override
    public final DigestState getState() {
        return this.state;
    }
}
