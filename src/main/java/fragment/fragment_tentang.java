/*
 * A fragment whose view is the dialog_tentang_aplikasi layout, inflated with the container for
 * layout parameters but not attached to it.
 */
package fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dorvoria.test.R;

public class fragment_tentang extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_tentang_aplikasi, viewGroup, false);
    }
}
