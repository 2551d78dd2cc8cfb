/*
 * Shows or hides a spinning loading indicator over the player in response to player events and
 * errors. The indicator is found when the cover view is inflated, and setLoadingShown ties cover
 * visibility to starting or stopping it. When the cover is reattached, it asks the player state
 * holder whether the player is buffering. This lets the indicator follow the player's current
 * state rather than only the last event it saw.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.view.UIActivityIndicatorView;
import com.kk.taurus.playerbase.receiver.BaseCover;

public class LoadingCoverView extends BaseCover {
    public UIActivityIndicatorView loadingIndicator; // Circle loading

    public LoadingCoverView(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        View view = View.inflate(context, R.layout.layout_loading_cover, null);
        // The field is kept here so setLoadingShown can start and stop the indicator without
        // another lookup.
        loadingIndicator = view.findViewById(R.id.cover_player_loading_view_loading);
        return view;
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        // Codes in the first group hide the indicator and codes in the second group show it. Any
        // other code leaves visibility as it is.
        switch (code) {
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                setLoadingShown(false);
                break;

            case -99050:
            case -99013:
            case -99010:
            case -99001:
                setLoadingShown(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int code, Bundle bundle) {
        // Every error code hides the indicator, whatever the code or bundle.
        setLoadingShown(false);
    }

    @Override
    public void onReceiverEvent(int code, Bundle bundle) {
        // Intentionally left blank
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Restores loading only when getPlayerStateGetter() returns a state holder and its state is outside the
        // excluded set. Otherwise visibility is left unchanged.
        PlayerStateGetter clazz = getPlayerStateGetter();
        if (clazz != null && shouldShowLoading(clazz)) {
            setLoadingShown(clazz.isBuffering());
        }
    }

    public final boolean shouldShowLoading(PlayerStateGetter clazz) {// the loading state is only restored outside the listed player states
        int state = clazz.getState();
        // States -2, -1, 0, 1 and 5 never restore loading. For any other state, clazz.isBuffering() decides.
        return state != -2
            && state != -1
            && state != 0
            && state != 1
            && state != 5;
    }

    public final void setLoadingShown(boolean shown) {
        setCoverVisibility(shown ? 0 : 8);
        if (shown) {
            // Stopping first means the animation restarts from a stopped state even when it was
            // already running.
            loadingIndicator.stop();
            loadingIndicator.start();
        } else {
            loadingIndicator.stop();
        }
    }
}
