package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.EventBusData;

import org.greenrobot.eventbus.EventBus;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * To complete the page
 */
public class CompleteCoverView extends BaseCover {
    public TextView replayView; // Click Replay to restart playing
    public ImageView replayBackView; // Return button

    public CompleteCoverView(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_complete_cover, null);
    }

    /**
     * Views are looked up only after super.onReceiverBind(), and the click listeners are attached here.
     */
    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        replayView = findViewById(R.id.tv_replay);
        replayBackView = findViewById(R.id.iv_reply_back);
        // Click on event
        replayView.setOnClickListener(replayListener);
        replayBackView.setOnClickListener(replayBackListener);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(20);
    }

    /**
     * -99016 shows the cover, -99015 and -99001 hide it, and other codes leave it unchanged.
     */
    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        switch (code) {
            case -99016:
                setCompleteShown(true);
                break;
            case -99015:
            case -99001:
                setCompleteShown(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int code, Bundle bundle) {
        // Intentionally left blank
    }

    @Override
    public void onReceiverEvent(int code, Bundle bundle) {
        // Intentionally left blank
    }

    /**
     * Only the replay text posts "videoReply" on the event bus, but any click on a view using this
     * listener hides the cover.
     */
    public View.OnClickListener replayListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_replay) {
                EventBus.getDefault().post(new EventBusData("videoReply", ""));
            }
            setCompleteShown(false);
        }
    };

    public View.OnClickListener replayBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sends -100 with a null bundle. The cover stays visible until a code or
            // setCompleteShown hides it.
            if (view.getId() == R.id.iv_reply_back) {
                notifyReceiverEvent(-100, null);
            }
        }
    };

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // The flag is written only by setCompleteShown, so this restores the last shown or hidden
        // state when the cover is attached again.
        if (getGroupValue().getBoolean("complete_show")) {// get from map data to judge just show it in case of playBack complete
            setCompleteShown(true);
        }
    }

    /**
     * Hides the view without clearing "complete_show", so a later onCoverAttachedToWindow() can show the cover again.
     */
    @Override
    public void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Hide the cover
        setCoverVisibility(8);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. The flag is stored on every call so visibility and
     * the saved state stay in step.
     */
    public final void setCompleteShown(boolean shown) {
        setCoverVisibility(shown ? 0 : 8);
        getGroupValue().putBoolean("complete_show", shown);
    }
}
