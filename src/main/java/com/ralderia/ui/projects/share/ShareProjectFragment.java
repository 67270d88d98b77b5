/*
 * Shows and edits the sharing description of one SpeakerProject passed in through the fragment
 * arguments. The presenter built in createPresenter renders the description and two flags through
 * the ShareProjectView calls. Each call writes its value into ShareProjectState as well as the
 * widgets, so the state can replay it on a later attach. The two flags are also kept in fields,
 * because the options menu reads them only in onPrepareOptionsMenu, which invalidateOptionsMenu
 * triggers. Share saves at once through the presenter, while Delete first asks for confirmation in
 * a dialog whose result reaches the presenter as an event.
 */
package com.ralderia.ui.projects.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.model2.SpeakerProject;
import app.ui.base.BaseFragment;

import app.di.AppComponent;
import com.ralderia.app.AlertDialogFragment;
import com.ralderia.app.R;
import com.ralderia.ui.dialog.SimpleDialogFragment;

public class ShareProjectFragment extends BaseFragment<ShareProjectView, ShareProjectPresenter, ShareProjectState>
    implements ShareProjectView, AlertDialogFragment.AlertListener{

    @BindView(R.id.ErrorText) TextView errorText;
    @BindView(R.id.AttText) TextView attText;
    @BindView(R.id.Descr) EditText descrText;

    private boolean shareEnabled = false;
    private boolean deleteVisible = false;

    /**
     * The project is stored as a Serializable under PROJECT_KEY, the same key createPresenter
     * reads, so the presenter can be rebuilt from the arguments.
     */
    public static ShareProjectFragment newInstance(final SpeakerProject project) {
        final Bundle args = new Bundle();
        args.putSerializable("PROJECT_KEY", project);
        final ShareProjectFragment fragment = new ShareProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMenuResId(){
        return R.menu.share_project;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu){
        // Reads the cached flags rather than the widgets; both start false, so Share is disabled
        // and Delete hidden until the presenter reports otherwise.
        menu.findItem(R.id.Share).setEnabled(shareEnabled);
        menu.findItem(R.id.Delete).setVisible(deleteVisible);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                   final ViewGroup container,
                   final Bundle savedInstanceState){

        return inflater.inflate(R.layout.fragment_share_project, container, false);
    }

    @Override
    public void showDescription(final String descr){
        viewState.setDescription(descr);
        descrText.setText(descr);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item){
        switch(item.getItemId()){
            case R.id.Share:
                presenter.saveDescription(descrText.getText().toString(), true);
                break;
            case R.id.Delete:
                // Only opens a confirmation and saves nothing here. The current text goes along
                // with it, and ShareProjectPresenter.onEvent saves result.userInfo with share
                // false when the event code and the result code are both 1.
                SimpleDialogFragment.newInstance(
                    ShareProjectView.class,
                    0,
                    R.string.share_project_delete,
                    R.string.delete,
                    R.string.cancel,
                    1,
                    descrText.getText().toString()
                ).show(getChildFragmentManager(), "DELETE_SHARE");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setShareEnabled(final boolean shareEnabled){
        viewState.setShareEnabled(shareEnabled);
        // The field must be set before invalidateOptionsMenu, because the rebuilt menu reads it.
        // True hides errorText and shows attText; false does the reverse.
        this.shareEnabled = shareEnabled;
        errorText.setVisibility(shareEnabled ? View.GONE : View.VISIBLE);
        attText.setVisibility(shareEnabled ? View.VISIBLE : View.GONE);
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void setDeleteVisible(final boolean deleteVisible) {
        viewState.setDeleteVisible(deleteVisible);
        this.deleteVisible = deleteVisible;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void initialize(){
        ((AppComponent) getAppComponent()).injectShareProject(presenter);
    }

    @Override
    public ShareProjectPresenter createPresenter(){
        final SpeakerProject project = (SpeakerProject) getArguments().getSerializable("PROJECT_KEY");
        return new ShareProjectPresenter(project);
    }

    @Override
    public ShareProjectState createViewState(){
        return new ShareProjectState();
    }

    @Override
    public void onButtonClick(final AlertDialogFragment dialog, final int button){
    }
}
