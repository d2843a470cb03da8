// Stand-in for Play Games Services v2 (not served here): returns the one local player.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        return Tasks.forResult(new Player("local_player", "Player"));
    }
}
