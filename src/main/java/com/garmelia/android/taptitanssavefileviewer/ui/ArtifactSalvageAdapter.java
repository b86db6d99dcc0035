/*
 * Binds a list of artifacts into RecyclerView rows. Each row shows the artifact name, a tier
 * label, a tier colour swatch and a checkbox for salvage state. The adapter reads several parallel
 * lists at the same position: name, tier, salvage flag and artifact ID. A row click reports the
 * position, the checkbox state, the set name and the artifact ID to the owning
 * SequencerArtifactSequencer.
 */
package com.garmelia.android.taptitanssavefileviewer.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.R;
import com.garmelia.android.taptitanssavefileviewer.SequencerArtifactSequencer;
import com.garmelia.android.taptitanssavefileviewer.util.ColorUtils;
import com.garmelia.android.taptitanssavefileviewer.util.Log;

import java.util.ArrayList;

public class ArtifactSalvageAdapter extends RecyclerView.Adapter<ArtifactSalvageAdapter.ViewHolderTI> {
    private final SequencerArtifactSequencer activity;
    /**
     * The artifacts, tiers, salvages and artifactIDs lists are all indexed by the same row
     * position, so each must hold at least as many entries as artifacts.
     */
    private final ArrayList<String> artifacts;
    private final ArrayList<Integer> tiers;
    /**
     * Colour reference resolved through ColorUtils against the activity and applied as the
     * background of every row.
     */
    private final Integer currentColor;
    private boolean isLoggingEnabled = true;
    private static final String TAG = "ArtifactSalvageAdapter";
    private final ArrayList<Boolean> salvages;
    /**
     * Label of the artifact set, passed back unchanged on each click so the activity can tell
     * which list the row belongs to.
     */
    private final String whichArtifacts;
    private final ArrayList<Integer> artifactIDs;


    // Provide a suitable constructor (depends on the kind of dataset)
    public ArtifactSalvageAdapter(
            final SequencerArtifactSequencer fragmentContext,
            final ArrayList<String> artifactSet,
            final ArrayList<Integer> tiersSet,
            final Integer curColorID,
            final ArrayList<Boolean> salvageSet,
            final ArrayList<Integer> ids,
            final String whichSet
    ) {
        activity = fragmentContext;
        artifacts = artifactSet;
        tiers = tiersSet;
        currentColor = curColorID;
        salvages = salvageSet;
        whichArtifacts = whichSet;
        artifactIDs = ids;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolderTI onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = inflater.inflate(R.layout.row_artifact_sequencer, parent, false);
        ViewHolderTI vh = new ViewHolderTI(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolderTI holder, final int position) {
        final String artifactName = artifacts.get(position);

        if(holder.text != null) {
            holder.text.setText(artifactName);

            // Strike-through marks salvaged artifacts; the flag is cleared as well as set because
            // a recycled holder keeps the paint flags from the row it showed before.
            if(salvages.get(position)) {
                holder.text.setPaintFlags(holder.text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.text.setPaintFlags(holder.text.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }

        final Integer tier = tiers.get(position);

        // Tiers 1 to 5 get a label; any other value leaves it empty, e.g. tier 6 shows "Tier 6 "
        // with nothing after it.
        String sub = "";
        if(tier == 1) {
            sub = "[Must Have]";
        } else if (tier == 2) {
            sub = "[Should Have]";
        } else if (tier == 3) {
            sub = "[OK to have]";
        } else if ( tier == 4) {
            sub = "[Salvage if not needed]";
        } else if ( tier == 5) {
            sub = "[Almost useless]";
        }

        if(holder.text2 != null) {
            holder.text2.setText("         Tier "+tier +" "+sub);
        }

        int color = getColorForTier(tier);
        holder.image.setBackgroundColor(color);
        if (color != Color.WHITE && holder.image != null) {
            holder.image.setBackgroundColor(color);
        }

        holder.rootView.setBackgroundColor(
                ColorUtils.getResolvedColor(activity, currentColor));

        // The checkbox mirrors the salvage flag, and this checked state is what the click handler
        // later reports.
        holder.checkbox.setChecked(salvages.get(position));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(isLoggingEnabled, TAG, "onClick: ");
                boolean checked = holder.checkbox.isChecked();
                // The activity receives the checkbox state as it stands at click time, together
                // with the set label and the artifact ID at this position.
                activity.onListItemClick(position, checked, whichArtifacts, artifactIDs.get(position));
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null name list yields zero rows; only the artifacts list decides the row count.
        return artifacts == null ? 0 : artifacts.size();
    }

    /**
     * Caches the row's child views at creation so binding does not repeat findViewById lookups.
     */
    public class ViewHolderTI extends RecyclerView.ViewHolder {
        public View rootView;
        TextView text;
        TextView text2;
        CheckBox checkbox;
        private final ImageView image;

        public ViewHolderTI(View v) {
            super(v);
            rootView = v;
            text = v.findViewById(R.id.text1);
            text2 = v.findViewById(R.id.text2);
            checkbox = v.findViewById(R.id.list_checkbox);
            image = v.findViewById(R.id.image);
        }
    }

    /**
     * Maps tiers 1 to 5 to the green, light green, yellow, orange and red colour resources, and
     * any other tier to white; e.g. tier 3 gives artifact_color_yellow.
     */
    private int getColorForTier(Integer tier) {
        return tier == 1 ?  ContextCompat.getColor(activity,  R.color.artifact_color_green) : tier == 2 ? ContextCompat.getColor(activity, R.color.artifact_color_green_light) :tier == 3 ? ContextCompat.getColor(activity, R.color.artifact_color_yellow) :
                tier == 4 ? ContextCompat.getColor(activity, R.color.artifact_color_orange) : tier == 5 ?ContextCompat.getColor(activity, R.color.artifact_color_red) :
                 Color.WHITE;
    }
}
