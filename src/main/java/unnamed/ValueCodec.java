/*
 * Uses raw lists, so element types are not checked at compile time.
 */
package unnamed;

import java.util.List;

/**
 * Turns a list of stored values into text and back.
 */
public interface ValueCodec {
    String encodeList(List items);

    List decodeList(String encoded);
}
