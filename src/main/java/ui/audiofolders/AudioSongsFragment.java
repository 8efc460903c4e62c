/*
 * Lists every device audio file in a single column. loadSongs queries the MediaStore and groups
 * rows by folder into the static AudioDataHolder.folders, then flattens them into
 * AudioDataHolder.paths, which the adapter shows. A tap records its position and shows an
 * interstitial. When the ad closes, the preview opens directly if a device object exists;
 * otherwise the connection screen opens for request 1001. onActivityResult then opens the preview
 * for the recorded position only if the device reports connected. Ads are configured only when
 * more than two files were found.
 */
package ui.audiofolders;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import ads.AdCallback;
import ads.AdManager;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.AllVideoBinding;
import app.media.list.FileAdapter;
import model.AudioFolder;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities.OnlyAudioPreviewActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;

import java.util.ArrayList;
import java.util.Objects;

public class AudioSongsFragment extends Fragment {

    public AllVideoBinding binding;
    public FileAdapter.FileClickListener clickListener;
    public FileAdapter adapter;
    /**
     * Holds the last tapped row because the result from the connection screen carries no position.
     */
    public int selectedPosition = 0;
    public AppPreferences settings;
    public boolean folderFound;

    /**
     * Same grouping as the folder screen, but the adapter is bound to the flat paths list; returns
     * the folders list. Exceptions inside are dropped and the list is bound to whatever was
     * collected.
     */
    public ArrayList<AudioFolder> loadSongs() {
        Cursor cursor = null;
        try {

            // Emptied first so repeated calls rebuild rather than accumulate.
            if (AudioDataHolder.folders != null && AudioDataHolder.folders.size() > 0) {
                AudioDataHolder.folders.clear();

            }
            if (AudioDataHolder.paths != null && AudioDataHolder.paths.size() > 0) {
                AudioDataHolder.paths.clear();
            }
            Uri audioUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {android.provider.MediaStore.MediaColumns.DATA, android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Newest first, so within each folder files run from newest to oldest.
            cursor = getActivity().getContentResolver().query(audioUri, projection, null, null, android.provider.MediaStore.Images.Media.DATE_TAKEN + " DESC");

            int dataColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATA);
            int bucketColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int folderIndex = 0;
            folderFound = false;
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                // On the first row no folder exists and folderFound is still false, so a new
                // folder is always created.
                if (AudioDataHolder.folders.size() > 0) {
                    for (int i = 0; i < AudioDataHolder.folders.size(); i++) {
                        // Names compare null-safely: a null bucket matches only a null-named
                        // folder, so all unbucketed files share one group.
                        if ((cursor.getString(bucketColumn) == null) != (AudioDataHolder.folders.get(i).getName() == null)) {
                            folderFound = false;
                        } else {
                            if (Objects.equals(AudioDataHolder.folders.get(i).getName(), cursor.getString(bucketColumn))) {
                                folderFound = true;
                                folderIndex = i;
                                break;
                            } else {
                                folderFound = false;
                            }
                        }

                    }
                }
                if (folderFound) {

                    // Copies, appends and stores back. Example: rows A/x, B/y, A/z give A with [x,
                    // z] and B with [y].
                    ArrayList<String> paths = new ArrayList<>();
                    paths.addAll(AudioDataHolder.folders.get(folderIndex).getPaths());
                    paths.add(path);
                    AudioDataHolder.folders.get(folderIndex).setPaths(paths);

                } else {

                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(path);
                    AudioFolder folder = new AudioFolder();
                    folder.setName(cursor.getString(bucketColumn));
                    folder.setPaths(paths);
                    AudioDataHolder.folders.add(folder);

                }
            }

            // Paths follow folder order, so the example lists x, z, y; list positions index this
            // order, not the query order.
            for (int i = 0; i < AudioDataHolder.folders.size(); i++) {

                for (int j = 0; j < AudioDataHolder.folders.get(i).getPaths().size(); j++) {
                    AudioDataHolder.paths.add(AudioDataHolder.folders.get(i).getPaths().get(j));
                }

            }

            for (int i = 0; i < AudioDataHolder.folders.size(); i++) {
                Log.e("TAG", "<---FOLDER NAME : ---> " + AudioDataHolder.folders.get(i).getName());
                for (int j = 0; j < AudioDataHolder.folders.get(i).getPaths().size(); j++) {
                    Log.e("TAG", "<---Image Path : ---> " + AudioDataHolder.folders.get(i).getPaths().get(j));
                }
            }
        } catch (Exception e) {
            // Discarded; cleanup and adapter setup still run.
            e.getMessage();
        } finally {
            if (cursor != null) {
                // Closed on both success and failure.
                cursor.close();
            }
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Given the flattened paths, so row positions follow the order of AudioDataHolder.paths.
        adapter = new FileAdapter(getActivity(), AudioDataHolder.paths, clickListener, 0);
        binding.recyclerView.setAdapter(adapter);

        return AudioDataHolder.folders;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code started by the click listener is handled. resultCode is not checked, so
        // returning from the connection screen by any means goes on to the device test.
        if (requestCode == 1001) {
            // With no device object, nothing happens and nothing is logged.
            if (App.connectedDevice != null) {
                if (App.connectedDevice.isConnected()) {
                    Log.e("TAG", "onActivityResult: Device is Connected");

                    // The row stored at tap time is passed on under the "Position" key.
                    startActivity(new Intent(getActivity(), OnlyAudioPreviewActivity.class).putExtra("Position", selectedPosition));

                } else {
                    Log.e("TAG", "onActivityResult: No Connected Device");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AllVideoBinding.inflate(inflater, container, false);
        settings = new AppPreferences(getActivity());

        clickListener = new FileAdapter.FileClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before the ad so it is available when the connection screen returns.
                selectedPosition = position;
                // Both branches show an interstitial first and act only in onAdClosed.
                if (App.connectedDevice != null) {

                    AdManager.getInstance(getActivity()).showInterstitial(getActivity(), new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // Uses the position captured by this callback rather than the field.
                            startActivity(new Intent(getActivity(), OnlyAudioPreviewActivity.class).putExtra("Position", position));
                        }
                    });

                } else {
                    AdManager.getInstance(getActivity()).showInterstitial(getActivity(), new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // 1001 must match the code tested in onActivityResult.
                            startActivityForResult(new Intent(getActivity(), ConnectionActivity.class), 1001);
                        }
                    });

                }

            }
        };
        try {
            // Exceptions raised by loadSongs outside its own try block are logged, and the view is
            // still returned.
            loadSongs();
        } catch (Exception e) {
            Log.e("TAG", "<------------------------------ :onCreateView: ----------------------------->" + e.getMessage());

        }

        // Counts files, not folders. With two or fewer files, or no ads object, the ad views keep
        // their layout state.
        if (AudioDataHolder.paths.size() > 2 && settings.getAdsObject() != null) {
            if (settings.getAdsObject().getIsNativeAll().equals("true")) {
                // An Is_ScrollingAds_Enable of "false" shows the full native ad. Otherwise a native
                // banner is shown, or both containers are hidden when no native ID is set.
                if (settings.getAdsObject().getIsScrollingAdsEnable().equals("false")) {

                    binding.getRoot().findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                    AdManager.getInstance(getActivity()).showNativeAd(getActivity(), settings.getAdsObject().getAds1NativeAll(), binding.nativeAd.nativeDetail, binding.nativeAd.addcontain, binding.nativeAd.bannerNative, binding.nativeAd.flShimemr);

                } else {
                    // An empty native ID leaves nothing to load, so both native containers are
                    // hidden.
                    if (!settings.getAdsObject().getAds1NativeAll().equals("")) {
                        binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                        AdManager.getInstance(getActivity()).showNativeBannerWithLoad(binding.getRoot().findViewById(R.id.native_container1), binding.getRoot().findViewById(R.id.ll_shimmer_native), settings.getAdsObject().getAds1NativeAll());
                    } else {
                        binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                    }

                }
            } else {
                // Any Is_Native_All other than "true" falls back to a banner.
                binding.getRoot().findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                AdManager.getInstance(getActivity()).showCachedBanner(getActivity(), binding.getRoot().findViewById(R.id.native_container1),binding.getRoot().findViewById(R.id.ll_shimmer_banner), settings.getAdsObject().getAds1BannerAll(),1);
            }

        }
        // Returned even if loading or ad setup failed.
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
