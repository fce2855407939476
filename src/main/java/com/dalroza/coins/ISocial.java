/*
 * Declares social calls for login and logout, named events, score posting, leaderboard loading,
 * user info, pictures, friends and display, plus lifecycle callbacks.
 */
package com.dalroza.coins;

public interface ISocial extends IExtensionBase {

    void Init();

    void Login();

    void Logout();

    void Event(String name);

    void PostScore(String leaderboardId, int score);

    void LoadLeaderboard(String leaderboardId, int filter, int start, int count);

    void GetInfo(String userId);

    void LoadPic(String userId);

    void LoadFriends();

    void Show(int type, String id, int option);
}
