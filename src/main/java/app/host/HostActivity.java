/*
 * Base for activities that show one root fragment in the host layout's content container, keyed by
 * the tag "ROOT_FRAG".
 */
package app.host;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.ui.base.MainViewModel;

import com.ralderia.app.R;
import com.ralderia.app.databinding.FrameLayoutBinding;

import org.jetbrains.annotations.NotNull;

public abstract class HostActivity<VM extends MainViewModel> extends BaseActivity<VM, FrameLayoutBinding> {
    @Override
    public void hideLoading() {
        getCommonInjector().inject(getViewModel());
    }

    public final void showRootFragment(@NotNull Fragment root) {
        // The tag check makes a repeated call keep the existing root instead of replacing it with
        // a new instance.
        if (getSupportFragmentManager().findFragmentByTag("ROOT_FRAG") == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.ContentFragment, root, "ROOT_FRAG").commit();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_host;
    }
}
