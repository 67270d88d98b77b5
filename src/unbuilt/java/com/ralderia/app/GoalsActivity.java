/*
 * Shows the goals returned by one Api request for the first 25 and opens GoalActivity for the goal
 * the user taps. GoalsAdapter starts that request in its constructor and shows a single preloader
 * row until goals arrive. On failure it empties the list and reports the error through
 * ErrorHandler. Item taps and error reports reach the activity through the static instance field,
 * which the lifecycle methods keep pointing at the current activity.
 */
package com.ralderia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralderia.api.ApiError;
import com.ralderia.api.Goal;
import com.ralderia.api.ListCallback;
import com.ralderia.api.Api;

import java.lang.ref.WeakReference;
import java.util.List;

public class GoalsActivity extends BaseActivity {

    /**
     * This static field is set in onCreate and onResume, and cleared in onSaveInstanceState. Taps
     * that arrive while it is null are ignored.
     */
    private static GoalsActivity instance = null;

    private ListView listView;
    private GoalsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_goals);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.goals);

        listView = (ListView) findViewById(R.id.ListView);

        adapter = new GoalsAdapter(getBaseContext());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps on the preloader row are skipped by checking for its view; otherwise the
                // goal at that position is sent whole under "GOAL_KEY", which GoalActivity reads,
                // and its id becomes part of the logged event name.
                if (instance != null && view.findViewById(R.id.cell_preloader) == null) {
                    Goal goal = instance.adapter.getItem(i);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GOAL_KEY", goal);
                    Intent intent = new Intent(instance, GoalActivity.class);
                    intent.putExtras(bundle);
                    instance.startActivity(intent);
                    instance.trackEvent("Show-Goal-" + goal.getId());
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Control falls through into default, but result is already true, so the superclass
            // handler is skipped.
            case android.R.id.home: {
                finish();
                result = true;
            }
            default: {
                if (!result) {
                    result = super.onOptionsItemSelected(item);
                }
                break;
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        // Set again here because onSaveInstanceState cleared it when the activity was last left.
        instance = this;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        instance = null;
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this activity, so a newer one keeps the field.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    protected class GoalsAdapter extends ArrayAdapter<Goal> {

        // Set when the request fails; the preloader row then gives way to an empty list
        private boolean failed = false;

        public GoalsAdapter(@NonNull Context context) {
            super(context, R.layout.cell_title_subtitle);
            // The result callback calls notifyDataSetChanged itself after addAll, so rows appear
            // whatever the adapter's notify setting is at that moment.
            loadGoals();
            setNotifyOnChange(false);
        }

        protected void loadGoals() {
            WeakReference<GoalsAdapter> parent = new WeakReference<>(this);
            // Only goals 0 to 24 are requested; no further pages are ever loaded.
            Api.getInstance().loadGoals(
                    0,
                    25,
                    new ListCallback<Goal>() {
                        @Override
                        public void onResult(List<Goal> response, ApiError error) {
                            if (error == null) {
                                // Results are dropped when the adapter is gone.
                                if (
                                    parent.get() != null
                                ) {
                                    parent.get().addAll(response);
                                    parent.get().notifyDataSetChanged();
                                }
                            } else if (parent.get() != null) {
                                // Example: with nothing loaded, failed makes getCount return 0, so
                                // the preloader disappears; the error is reported only while
                                // instance is set.
                                parent.get().failed = true;
                                parent.get().notifyDataSetChanged();
                                if (instance != null) {
                                    ErrorHandler.handleError(instance, error);
                                }
                            }
                        }
                    }
            );
        }

        // While nothing is loaded and the request has not failed, a single preloader cell is shown
        @Override
        public int getCount() {
            // Example: no goals and failed false give 1 row; an empty successful response keeps it
            // at 1, so the preloader stays; 25 goals give 25 rows.
            return super.getCount() == 0 && !failed ? 1 : super.getCount();
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View result = convertView;
            // With no goals loaded, every row is the preloader, and getCount reports exactly one
            // row (none once the request has failed).
            if (super.getCount() == 0) {

                if (result == null || result.findViewById(R.id.cell_preloader) == null) {
                    result = LayoutInflater.from(getContext()).inflate(R.layout.cell_preloader, parent, false);
                }

            } else {

                if (result == null || result.findViewById(R.id.cell_title_subtitle) == null) {
                    result = LayoutInflater.from(getContext()).inflate(R.layout.cell_title_subtitle, parent, false);
                }

                TextView title = (TextView) result.findViewById(R.id.Title);
                TextView subtitle = (TextView) result.findViewById(R.id.SubTitle);

                // Here at least one goal is loaded and the position lies within them.
                Goal goal = this.getItem(position);

                title.setText(goal.getTitle());
                subtitle.setText(goal.getSubtitle());

            }
            return result;
        }

    }

}
