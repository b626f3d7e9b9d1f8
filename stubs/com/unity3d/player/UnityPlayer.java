// Stand-in for the Unity engine (served by no registry): only the member this plug-in uses. Unity
// sets currentActivity to its running activity before it calls the plug-in's static methods.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
