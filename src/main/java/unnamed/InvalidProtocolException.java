/*
 * An IOException that reuses its cause's message and keeps the cause itself.
 */
package unnamed;

import java.io.IOException;

public final class InvalidProtocolException extends IOException {
    public InvalidProtocolException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
