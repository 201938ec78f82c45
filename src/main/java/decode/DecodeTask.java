// Plain stand-in for the task that reads the key hidden in the image `enc`: decodes nothing, calls nothing back.
package decode;

import callback.DecodeCallback;

public class DecodeTask {
    public DecodeTask(DecodeCallback callback) {
    }

    public void execute(EncodedImage... images) {
    }
}
