package app.host;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.ui.base.MainViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class ViewModelHostActivity extends HostActivity<MainViewModel> {
    {
        // The action bar shows the title that the root or pushed fragment sets.
        setShowTitle(true);
    }

    @Override
    @NotNull
    public MainViewModel createViewModel() {
        // ViewModelProviders scopes the instance to this activity, so it is reused across
        // configuration changes.
        ViewModel viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        return (MainViewModel) viewModel;
    }
}
