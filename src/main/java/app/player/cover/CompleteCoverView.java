package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.EventBusData;

import j.c.a.c_2;

/**
 * To complete the page
 */
public class CompleteCoverView extends d.l.a.b.i.b_2 {
    public TextView replayView; // Click Replay to restart playing
    public ImageView replayBackView; // Return button

    public CompleteCoverView(Context context) {
        super(context);
    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.layout_complete_cover, null);
    }

    /**
     * Views are looked up only after super.a(), and the click listeners are attached here.
     */
    @Override
    public void a() {
        super.a();
        replayView = (TextView) a(R.id.tv_replay);
        replayBackView = (ImageView) a(R.id.iv_reply_back);
        // Click on event
        replayView.setOnClickListener(replayListener);
        replayBackView.setOnClickListener(replayBackListener);
    }

    @Override
    public int h() {
        return d(20);
    }

    /**
     * -99016 shows the cover, -99015 and -99001 hide it, and other codes leave it unchanged.
     */
    @Override
    public void b(int code, Bundle bundle) {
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
    public void a(int code, Bundle bundle) {
        // Intentionally left blank
    }

    @Override
    public void c(int code, Bundle bundle) {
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
                c_2.d().a(new EventBusData("videoReply", ""));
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
                e(-100, null);
            }
        }
    };

    @Override
    public void j() {
        super.j();
        // The flag is written only by setCompleteShown, so this restores the last shown or hidden
        // state when the cover is attached again.
        if (f().b("complete_show")) {// get from map data to judge just show it in case of playBack complete
            setCompleteShown(true);
        }
    }

    /**
     * Hides the view without clearing "complete_show", so a later j() can show the cover again.
     */
    @Override
    public void k() {
        super.k();
        // Hide the cover
        e(8);
    }

    @Override
    public void c() {
        super.c();
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. The flag is stored on every call so visibility and
     * the saved state stay in step.
     */
    public final void setCompleteShown(boolean shown) {
        e(shown ? 0 : 8);
        f().b("complete_show", shown);
    }
}
