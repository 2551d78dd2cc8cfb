/*
 * Hosts the home content as a child fragment in fl_container and receives the scanner's permission
 * results. Each result is passed, with this fragment, to FindPermissionHelper. startScan and
 * showPermissionDialog are the two public entry points, one opening the scan screen and one
 * explaining a refusal.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.page.activity.ScanActivity;
import learning.actions.FindPermissionHelper;

/**
 * The home tab of MainActivity: a container that shows HomeFragment as its child, and opens the
 * QR scanner once the camera permission is granted.
 */
public class FindFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_root, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On re-creation the child manager restores the HomeFragment already added.
        if (savedInstanceState == null) {
            // replace instead of add leaves exactly one child in fl_container even if something
            // was already there.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new HomeFragment())
                    .commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FindPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    public void startScan() {
        startActivity(new Intent(getActivity(), ScanActivity.class));
    }

    public void showPermissionDialog() {
        // Shown on the child manager, so the dialog belongs to this fragment; the activity passed
        // as context is what the dialog later uses to start the settings screen.
        new PermissionDialogFragment(getActivity(), getString(R.string.unuser_qrcode),
                getString(R.string.get_permission_scan), 0)
                .show(getChildFragmentManager(), "permissionDialogFragment");
    }
}
