package typing;

/**
 * Callback whose onTypingStart takes a text; TypeWriterView holds one in listener.
 */
public interface TypingListener {
    void onTypingStart(String text);
}
