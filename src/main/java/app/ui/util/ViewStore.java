package app.ui.util;

import android.util.SparseArray;

/**
 * What a page hands its base class: the layout to inflate, the page's view model and the binding
 * variables (variable id to value) that the base sets on the layout's binding.
 */
public class ViewStore {

    /**
     * Variable id the view model is bound under. The app's bindings declare ids up to 16 and none
     * of them declares this one, so their setVariable ignores it.
     */
    public static final int VIEW_MODEL_ID = 17;

    public final int layout;
    public final Object viewModel;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public ViewStore(int layout, Object viewModel) {
        this.layout = layout;
        this.viewModel = viewModel;
        if (viewModel != null) {
            bindingParams.put(VIEW_MODEL_ID, viewModel);
        }
    }

    /**
     * Stores value under variableId unless that id already holds a value; returns this store.
     */
    public ViewStore putIfAbsent(int variableId, Object value) {
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, value);
        }
        return this;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }
}
