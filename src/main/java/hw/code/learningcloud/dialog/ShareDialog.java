package hw.code.learningcloud.dialog;

/**
 * Owner of the click handler that the share-dialog layout binding (layout_share_dialog) stores.
 * No screen opens that layout and the bindings call no handler member, so the handler declares
 * none.
 */
public class ShareDialog {
    public interface ShareClickHandler {
    }
}
