package hw.code.learningcloud.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import hw.code.HiTrainingAcademy.R;

/**
 * The "Me" tab of MainActivity: a container that shows UserCenterFragment as its child.
 */
public class UserCenterNewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_usernewcenter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On re-creation the child manager restores the UserCenterFragment already added.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new UserCenterFragment())
                    .commit();
        }
    }
}
