// Stand-in for Google Play Games (a game server, not rebuilt here): the app's players, leaderboard
// and achievements kept in memory. Only the members this app calls. The Intents it returns open no
// real screen; they carry what was submitted.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

    public static final Object API = "games";
    public static final Object SCOPE_GAMES = "games.scope";

    public static final Players Players = new Players();
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Achievements Achievements = new Achievements();

    private static final Map<String, Long> scores = new HashMap<>();
    private static final Map<String, Integer> steps = new HashMap<>();

    public static final class Player {
        private final String name;

        Player(String name) {
            this.name = name;
        }

        public String getDisplayName() {
            return name;
        }
    }

    public static final class Players {
        public Player getCurrentPlayer(GoogleApiClient client) {
            return new Player(client.isConnected() ? GoogleApiClient.signedInPlayer : null);
        }
    }

    public static final class Leaderboards {
        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            Intent intent = new Intent("com.google.android.gms.games.stub.LEADERBOARD");
            intent.putExtra("leaderboard", leaderboardId);
            if (scores.containsKey(leaderboardId)) {
                intent.putExtra("score", scores.get(leaderboardId));
            }
            return intent;
        }

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Keeps the last score submitted for each leaderboard, overwriting a higher one; the
            // real service keeps the player's best score.
            scores.put(leaderboardId, score);
        }
    }

    public static final class Achievements {
        public Intent getAchievementsIntent(GoogleApiClient client) {
            Bundle all = new Bundle();
            for (Map.Entry<String, Integer> e : steps.entrySet()) {
                all.putInt(e.getKey(), e.getValue());
            }
            return new Intent("com.google.android.gms.games.stub.ACHIEVEMENTS").putExtra("steps", all);
        }

        public void increment(GoogleApiClient client, String achievementId, int numSteps) {
            Integer now = steps.get(achievementId);
            // Adds steps without limit and unlocks nothing, unlike the real service, which stops
            // at the achievement's total steps.
            steps.put(achievementId, (now == null ? 0 : now) + numSteps);
        }
    }
}
