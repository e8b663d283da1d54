/*
 * Holds one integer status LiveData for the VLC player, fetched with activity scope so fragments
 * of the same activity share one instance.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.player;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VlcPlayerViewModel extends ViewModel {

    private MutableLiveData<Integer> vlcPlayerStatusLiveData = new MutableLiveData<>();

    public VlcPlayerViewModel() {

    }

    public MutableLiveData<Integer> getVlcPlayerStatusLiveData() {
        return vlcPlayerStatusLiveData;
    }
}
