/*
 * Builds a single-row RecyclerView card that shows a player's tournament data. onBindViewHolder
 * clears the holder's layout, then adds a colored header, a hero-style container and a colored
 * inner vertical layout, which prepareTable fills. When the player has no tournament, it shows an
 * image and an explanatory message. Otherwise it shows basic info rows, then a "Top 9" block and a
 * "You" block. Ranking rows come from insertion-ordered LinkedHashMaps that map "position. (flag)
 * name" labels to score text, and buildResultRows highlights the row whose 1-based index equals a
 * given position. The player, activity and colors are fixed at construction, and only the first
 * color is read.
 */
package com.garmelia.android.taptitanssavefileviewer.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.R;
import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.bean.Tournament;
import com.garmelia.android.taptitanssavefileviewer.bean.TournamentPlayerStats;
import com.garmelia.android.taptitanssavefileviewer.bean.TournamentResult;
import com.garmelia.android.taptitanssavefileviewer.util.CommonUtil;
import com.garmelia.android.taptitanssavefileviewer.util.DateUtils;
import com.garmelia.android.taptitanssavefileviewer.util.Log;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class TournamentInfoAdapter extends RecyclerView.Adapter<TournamentInfoAdapter.ViewHolderTI> {
    private static final String TAG = "SaveFileInfoAdapter";

    /**
     * Color resource ids resolved through ContextCompat.getColor; only index 0 is used, so the
     * list must be non-empty or binding throws IndexOutOfBoundsException.
     */
    private final LinkedList<Integer> colors;
    private final Player player;
    private final Activity activity;
    /**
     * Passed as the first argument of every Log.d call here; nothing in this class changes it.
     */
    private boolean isLoggingEnabled = true;

    /**
     * Height argument given to each section header built in this class, except the top card
     * header, which passes 48.
     */
    private static final int TEXT_VIEW_HEADER_HEIGHT = 36;
    private static final int PADDING_TOP = 12;

    public TournamentInfoAdapter(Player player, Activity activity, LinkedList<Integer> colors) {
        this.activity = activity;
        this.player = player;
        this.colors = colors;
    }

    @NonNull
    @Override
    public ViewHolderTI onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(isLoggingEnabled, TAG, "onCreateViewHolder");
        // Creates an empty vertical container with zero padding arguments; all content is added
        // later in onBindViewHolder, so the holder can be rebound.
        LinearLayout linearLayout = TTHelperUtil.getLinearLayout(parent.getContext(), LinearLayout.VERTICAL, 0, 0, 0, 0);
        ViewHolderTI vh = new ViewHolderTI(linearLayout);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTI holder, int position) {
        Log.d(isLoggingEnabled, TAG, "onBindViewHolder() called with: position = [" + position + "]");
        // Same color for the header text, the hero view and the inner layout background, keeping
        // the card in a single tint.
        int color = colors.get(0);
        LinearLayout mainLayout = holder.rootView;
        // A recycled holder still carries the views from its previous bind, so they are removed
        // first; without this, each rebind would stack a second header, card and spacer under the
        // old ones.
        TTHelperUtil.removeChildren(mainLayout);
        TextView headerTextView = getHeaderTextView(player, color);
        mainLayout.addView(headerTextView);
        ViewGroup paperView = TTHelperUtil.getHeroView(activity, color);
        mainLayout.addView(paperView);
        LinearLayout rootLinearLayout = TTHelperUtil.getLinearLayout(activity, LinearLayout.VERTICAL, 0, 0, 0, 0);
        rootLinearLayout.setBackgroundColor(ContextCompat.getColor(activity, color));
        rootLinearLayout.setPadding(0, CommonUtil.dpToPx(2), 0, CommonUtil.dpToPx(6));
        Log.d(isLoggingEnabled, TAG, " rootLinearLayout.getChildCount():" + rootLinearLayout.getChildCount());
        // With two or more existing children, the content layout is inserted at index 1, directly
        // after the hero view's first child; with zero or one child it is simply appended.
        if (paperView.getChildCount() > 1) {
            paperView.addView(rootLinearLayout, 1);
        } else {
            paperView.addView(rootLinearLayout);
        }

        prepareTable(rootLinearLayout, player);


        TextView spacerView = TTHelperUtil.getSpacerView(activity);
        mainLayout.addView(spacerView);

        // Only this end timestamp is logged; no start time is taken, so it is a bare nanoTime
        // value rather than a duration.
        long end = System.nanoTime();
        Log.d(isLoggingEnabled, TAG, " end:" + end);
    }

    @Override
    public int getItemCount() {
        // The whole tournament view is one item, so position is always 0 and every value comes
        // from the fields.
        return 1;
    }

    private void prepareTable(LinearLayout rootLinearLayout, Player player) {
        Log.d(isLoggingEnabled, TAG, "prepareTable() called with: rootLinearLayout = [" + rootLinearLayout + "], player = [" + player + "]");


        // A null tournament means no tournament data in the save, so the message replaces both the
        // info rows and the ranking rows.
        if (player.getTournament() == null) {
            addNoTournamentMessage(rootLinearLayout);
        } else {
            prepareBasicInfoRows(rootLinearLayout, player.getTournament());
            prepareResultRows(rootLinearLayout, player.getTournament());
        }
    }

    private void addNoTournamentMessage(LinearLayout rootLinearLayout) {
        Bitmap detectiveBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.no_data);
        // Rescales the decoded bitmap to a 200dp square; the final false turns off filtering while
        // scaling.
        detectiveBmp = Bitmap.createScaledBitmap(detectiveBmp, CommonUtil.dpToPx(200), CommonUtil.dpToPx(200), false);
        BitmapDrawable bitmapDrawableScaled = new BitmapDrawable(detectiveBmp);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(bitmapDrawableScaled.getBitmap());
        image.setPadding(CommonUtil.dpToPx(8), CommonUtil.dpToPx(8), CommonUtil.dpToPx(8), CommonUtil.dpToPx(8));
        // Trailing arguments are the header height and four spacing values, matching the shape of
        // the other section headers here.
        TextView headerTextView = TTHelperUtil.getHeaderTextView(activity, "No Tournament Info", TEXT_VIEW_HEADER_HEIGHT, 0, 12, 0, 4);
        TextView noInfoText = TTHelperUtil.getTextView(activity, "No Tournament information found in save file. It seems you have not started tournament till now. Please visit this section again after starting tournament.", R.color.white);
        noInfoText.setPadding(CommonUtil.dpToPx(8), CommonUtil.dpToPx(8), CommonUtil.dpToPx(8), CommonUtil.dpToPx(8));
        noInfoText.setTextSize(14);
        noInfoText.setSingleLine(false);
        rootLinearLayout.addView(image);
        rootLinearLayout.addView(headerTextView);
        rootLinearLayout.addView(noInfoText);
    }

    private void prepareResultRows(LinearLayout rootLinearLayout, Tournament tournament) {
        // Called only from prepareTable's non-null branch; when the cached result data is null,
        // the method returns without adding either ranking block.
        TournamentResult cachedTournamentData = tournament.getCachedTournamentData();

        if (tournament != null && cachedTournamentData!=null) {

            TextView top9Header = TTHelperUtil.getHeaderTextView(activity, "Top 9", TEXT_VIEW_HEADER_HEIGHT, 0, PADDING_TOP, 0, 4);
            top9Header.setTextSize(14);
            rootLinearLayout.addView(top9Header);

            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // Player's own rank, used to highlight a Top 9 row; for example, position 4 highlights
            // the fourth inserted row, while 0 (no own stats) matches no row, since indexes start
            // at 1.
            long playerPosition = cachedTournamentData.getPlayerStats() != null ? cachedTournamentData.getPlayerStats().getPosition() : 0;
            // Each of the nine slots is added only when present, in slot order; two slots yielding
            // the same label would share one map key, and the later value would replace the
            // earlier one.
            if (cachedTournamentData.getTop_n1_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n1_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n1_player_stats());
                map.put(key, value);
            }


            if (cachedTournamentData.getTop_n2_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n2_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n2_player_stats());
                map.put(key, value);
            }


            if (cachedTournamentData.getTop_n3_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n3_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n3_player_stats());
                map.put(key, value);
            }

            if (cachedTournamentData.getTop_n4_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n4_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n4_player_stats());
                map.put(key, value);
            }

            if (cachedTournamentData.getTop_n5_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n5_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n5_player_stats());
                map.put(key, value);
            }

            if (cachedTournamentData.getTop_n6_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n6_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n6_player_stats());
                map.put(key, value);
            }

            if (cachedTournamentData.getTop_n7_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n7_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n7_player_stats());
                map.put(key, value);
            }

            if (cachedTournamentData.getTop_n8_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n8_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n8_player_stats());
                map.put(key, value);
            }

            if (cachedTournamentData.getTop_n9_player_stats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getTop_n9_player_stats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getTop_n9_player_stats());
                map.put(key, value);
            }

            buildResultRows(rootLinearLayout, map,  playerPosition);

            TextView youHeader = TTHelperUtil.getHeaderTextView(activity, "You", TEXT_VIEW_HEADER_HEIGHT, 0, PADDING_TOP, 0, 4);
            youHeader.setTextSize(14);
            rootLinearLayout.addView(youHeader);

             // Fresh map for the "You" block, and the counter is reused as the index of the
             // player's own row: above plus own gives 2, so the second row is lit; with no above
             // entry it is 1.
             map = new LinkedHashMap<>();
              playerPosition = 0;
            if (cachedTournamentData.getPlayerAboveStats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getPlayerAboveStats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getPlayerAboveStats());
                map.put(key, value);
                playerPosition++;
            }
            if (cachedTournamentData.getPlayerStats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getPlayerStats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getPlayerStats());
                map.put(key, value);
                playerPosition++;
            }
            // The entry below the player does not advance the counter because it comes after the
            // player's row.
            if (cachedTournamentData.getPlayerBelowStats() != null) {
                String key = getKeyForTournamentPosition(cachedTournamentData.getPlayerBelowStats());
                String value = getValueForTournamentPosition(tournament, cachedTournamentData.getPlayerBelowStats());
                map.put(key, value);
            }

          buildResultRows(rootLinearLayout, map,  playerPosition);
        }
    }

    /**
     * Turns each map entry into one horizontal row, in the map's insertion order, and compares i +
     * 1 with playerPosition to choose the single highlighted row.
     */
    private void buildResultRows(LinearLayout rootLinearLayout, LinkedHashMap<String, String> map,long playerPosition) {

        // these are the rows that will contain the texts in key and value form
        Iterator<Map.Entry<String, String>> attributeMapIterator = map.entrySet().iterator();
        int i = 0;
        while (attributeMapIterator.hasNext()) {
            String attributeKey = attributeMapIterator.next().getKey();
            String attributeValue = map.get(attributeKey);

            // Arguments after the orientation are four spacing values for each row, passed in the
            // same order as the other getLinearLayout calls.
            LinearLayout keyValueParent = TTHelperUtil.getLinearLayout(activity, LinearLayout.HORIZONTAL, 12, 2, 12, 4);
            TextView key = TTHelperUtil.getTextView(activity, attributeKey, R.color.white);
            // Zero width with weight 1 makes the label take all width the value leaves, pushing
            // the value to the row's right edge.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            key.setLayoutParams(params);

            keyValueParent.addView(key);

            // highlight the row of the current player
            if ((i + 1) == playerPosition) {
                keyValueParent.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparentWhite));
            }

            TextView value = TTHelperUtil.getTextView(activity, attributeValue, R.color.white);
            keyValueParent.addView(value);
            rootLinearLayout.addView(keyValueParent);

            i++;
        }
    }

    /**
     * Score label by tournament type: "stage" gives "Stage: " plus the score, any other non-null
     * type gives "Levels: " plus the score, a null type gives "Stage:" with no space, and null
     * stats give an empty string.
     */
    private String getValueForTournamentPosition(Tournament tournament, TournamentPlayerStats playerStats) {
        String result = "";
        if (playerStats != null) {
            if (tournament.getTournamentType() != null) {
                if (tournament.getTournamentType().equals("stage")) {
                    result += "Stage: ";
                    result += playerStats.getScore();
                } else {
                    result += "Levels: ";
                    result += playerStats.getScore();
                }
            } else {
                result += "Stage:";
                result += playerStats.getScore();
            }
        }
        return result;
    }

    /**
     * Row label in the form position, dot, optional flag in parentheses, then name; position 3,
     * flag "DE" and name "Titan" give "3. (DE) Titan", and with no flag the result is "3. Titan".
     * Null stats give an empty string.
     */
    private String getKeyForTournamentPosition(TournamentPlayerStats playerStats) {
        String result = "";
        if (playerStats != null) {
            String s = "";
            if (playerStats.getFlag() != null) {
                s = " (" + playerStats.getFlag() + ")";
            }
            result += playerStats.getPosition() + "." + s + " " + playerStats.getName();
        }
        return result;
    }


    /**
     * Collects the summary entries in display order (start, end, max stage, optional rank,
     * optional type, points) and hands the whole map to TTHelperUtil.getKeyValueDoubleRows, adding
     * the returned layout in one step.
     */
    private void prepareBasicInfoRows(LinearLayout columnLinearLayout, Tournament tournament) {

        Log.d(isLoggingEnabled, TAG, "prepareBasicInfoRows() called with: columnLinearLayout = [" + columnLinearLayout + "], tournament = [" + tournament + "]");

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The save stores times as month/day/year with seconds, and they are shown as day plus
        // short month name and time; both start and end times go through the same parse and format
        // pair.
        String startDateInString = DateUtils.getFormattedDate(DateUtils.getDateFromString("MM/dd/yyyy HH:mm:ss", tournament.getStartTime()), "dd-MMM HH:mm:ss");
        map.put("Start Time", startDateInString);
        String endDateInString = DateUtils.getFormattedDate(DateUtils.getDateFromString("MM/dd/yyyy HH:mm:ss", tournament.getEndTime()), "dd-MMM HH:mm:ss");
        map.put("End Time", endDateInString);
        map.put("Max Stage", tournament.getStageReported());

        // The rank row is added only when a tournament result exists; otherwise the map goes
        // straight from max stage to type.
        if(tournament.getTournamentResult()!=null){
            map.put("Rank", tournament.getTournamentResult().getLeaderboardN());
        }

        String tournamentType = tournament.getTournamentType();
        // The raw type "level" is shown as "Hero" and "stage" as "Stage", while any other value is
        // shown unchanged; a null type leaves out the row.
        if (tournamentType != null) {
            if (tournamentType.equals("level")) {
                map.put("Tournament Type", "Hero");
            } else if (tournamentType.equals("stage")) {
                map.put("Tournament Type", "Stage");
            } else {
                map.put("Tournament Type", tournamentType);
            }
        }


        map.put("Tournament Points", (tournament.getTournamentPoints()));
        LinearLayout rows = TTHelperUtil.getKeyValueDoubleRows(activity, map);
        columnLinearLayout.addView(rows);
    }


    /**
     * Keeps the root as a LinearLayout so binding can clear it and add children without casting
     * itemView; being an inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolderTI extends RecyclerView.ViewHolder {
        public LinearLayout rootView;

        public ViewHolderTI(LinearLayout itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    /**
     * Builds the card title from "Tournament", adds "(Live)" when the cached data says the
     * tournament is open, and appends a day suffix when a cached timestamp exists. Without cached
     * data, the title is plain "Tournament".
     */
    private TextView getHeaderTextView(Player player, int color) {
        Tournament tournament = player.getTournament();
        String text = "Tournament";
        String day = "";
        if (tournament != null && tournament.getCachedTournamentData() != null && tournament.getCachedTournamentData().getTimestamp() != null) {
            String timestamp = tournament.getCachedTournamentData().getTimestamp();
            Date tournamentDate = DateUtils.getDateFromString("yyyy-MM-dd HH:mm:ss", timestamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(tournamentDate);
            // The displayed day is one calendar day before the cached timestamp; Calendar.add
            // rolls back across month and year boundaries, so the first of a month shows the last
            // day of the previous month.
            cal.add(Calendar.DATE, -1);
            // Day of month, then the standalone short month name (LLL), then the short weekday.
            String dateInString = DateUtils.getFormattedDate(cal.getTime(), "dd-LLL EEE");
            day = " (" + dateInString + ")";
        }
        if (tournament != null && tournament.getCachedTournamentData() != null && tournament.getCachedTournamentData().getTournamentOpen()) {
            text = "Tournament (Live)";
        }

        // The day suffix is empty whenever no timestamp was found, so the title then stays
        // "Tournament" or "Tournament (Live)".
        if(!day.equals("")){
            text = text + day;
        }
        Log.d(isLoggingEnabled, TAG, " text:" + text);
        // This top header uses height 48 with side spacing, unlike the section headers, which use
        // TEXT_VIEW_HEADER_HEIGHT and top spacing.
        TextView headerTextView = TTHelperUtil.getHeaderTextView(activity, text, 48, 8, 0, 8, 0);
        headerTextView.setTextColor(ContextCompat.getColor(activity, color));
        headerTextView.setTextSize(16);
        return headerTextView;
    }

}
