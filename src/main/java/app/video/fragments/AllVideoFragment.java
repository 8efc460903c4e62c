/*
 * Shows every device video in a flat three-column grid. A tap shows an interstitial ad, then opens
 * the preview if App.connectedDevice is set, or the connection screen otherwise. loadAllVideos
 * rebuilds the static AudioDataHolder.folderList and videoPaths from MediaStore and binds a
 * UrlImageAdapter over videoPaths. The tapped position is kept in selectedPosition, so
 * onActivityResult can open the preview for it once the connection screen returns with a connected
 * device. After loading, the path count and the AppPreferences ad settings decide which ad, if
 * any, is placed.
 */
package app.video.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities.OnlyVideoPreviewActivity;
import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;

import ads.AdCallback;
import ads.AdManager;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.AllVideoBinding;
import model.AudioFolder;
import app.adapter.UrlImageAdapter;

public class AllVideoFragment extends Fragment {

    public static  ArrayList<AudioFolder> videoList = new ArrayList<>();

    public AllVideoBinding binding;

     /**
      * Recreated on every loadAllVideos call, even when no videos were found.
      */
     public UrlImageAdapter adapter;

    /**
     * Assigned in onCreateView before loadAllVideos, which passes its current value to the
     * adapter.
     */
    public UrlImageAdapter.OnItemClickListener videoClickListener; // Click listener

     /**
      * Read only in onCreateView, for the ad settings returned by getAdsObject.
      */
     public AppPreferences prefs;

    /**
     * Scratch flag for loadAllVideos: true when the current row's bucket name matched an existing
     * entry, with i pointing at it.
     */
    public boolean folder = false;

    /**
     * Last tapped grid position; onActivityResult reads it after the round trip through
     * ConnectionActivity. It starts at 0.
     */
    public int selectedPosition = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AllVideoBinding.inflate(inflater, container, false);

        prefs = new AppPreferences(getActivity());




        videoClickListener = new UrlImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Handle video click here

                selectedPosition = position;

                // Only a null test here; onActivityResult additionally requires isConnected before
                // opening the preview.
                if(App.connectedDevice !=null){
                    AdManager.getInstance(getActivity()).showInterstitial(getActivity(), new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // Position indexes videoPaths, the list the grid is bound to.
                            startActivity(new Intent(getActivity(), OnlyVideoPreviewActivity.class)
                                    .putExtra("Position", position));
                        }
                    });

                }else {

                    AdManager.getInstance(getActivity()).showInterstitial(getActivity(), new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // Request code 1001 is the one onActivityResult matches to resume this
                            // tap.
                            startActivityForResult(new Intent(getActivity(), ConnectionActivity.class), 1001);
                        }
                    });

                }


            }
        };



        // Wrapped so the view is still returned if loading throws; the ad checks below then use
        // whatever videoPaths holds.
        try {
            loadAllVideos();
        } catch (Exception e) {

            Log.e("TAG", "<------------------------------ :onCreateView: ----------------------------->" + e.getMessage());

        }
        // Ads are placed only for more than two videos, counted as paths rather than folders.
        if (AudioDataHolder.videoPaths.size() > 2) {
            if (prefs.getAdsObject() != null) {
                // "true" selects a native ad, and any other value falls to the cached banner. With
                // scrolling ads set to "false", the full native layout in includenative is used.
                if (prefs.getAdsObject().getIsNativeAll().equals("true")) {
                    if (prefs.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                        binding.getRoot().findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                        AdManager.getInstance(getActivity()).showNativeAd(getActivity(), prefs.getAdsObject().getAds1NativeAll(), binding.nativeAd.nativeDetail, binding.nativeAd.addcontain, binding.nativeAd.bannerNative, binding.nativeAd.flShimemr);
                    } else {

                        // An empty native ad id hides the shimmer and the container instead of
                        // requesting an ad.
                        if (!prefs.getAdsObject().getAds1NativeAll().equals("")) {
                            binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                            AdManager.getInstance(getActivity()).showNativeBannerWithLoad(binding.getRoot().findViewById(R.id.native_container1), binding.getRoot().findViewById(R.id.ll_shimmer_native), prefs.getAdsObject().getAds1NativeAll());
                        } else {
                            binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                            binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                        }


                    }
                } else {

                    // Banner path: the shimmer shows while AdManager fills native_container1 with
                    // the all-videos banner id.
                    binding.getRoot().findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                    AdManager.getInstance(getActivity()).showCachedBanner(getActivity(), binding.getRoot().findViewById(R.id.native_container1), binding.getRoot().findViewById(R.id.ll_shimmer_banner), prefs.getAdsObject().getAds1BannerAll(), 1);

                }
            }
        }


        return binding.getRoot();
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Groups every external video row by bucket name, flattens the groups into videoPaths, and
     * binds the grid to videoPaths. Returns folderList, not the list shown in the grid.
     */
    public ArrayList<AudioFolder> loadAllVideos() {

        Cursor cursor = null;
        try {
            if (AudioDataHolder.folderList != null && AudioDataHolder.folderList.size() > 0) {
                AudioDataHolder.folderList.clear();
            }

            // Both static lists are also rebuilt by AlbumVideoFragment, so each load discards
            // whatever that fragment built.
            if (AudioDataHolder.videoPaths != null && AudioDataHolder.videoPaths.size() > 0) {
                AudioDataHolder.videoPaths.clear();
            }

            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] PROJECTION = new String[]{MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME};
            // No selection, so every indexed video is returned, newest DATE_TAKEN first.
            cursor = getActivity().getContentResolver().query(uri, PROJECTION, null
                    , null, MediaStore.MediaColumns.DATE_TAKEN +" DESC");
            int column_index_data, column_index_folder_name;
            Log.e("TAG", "<------------------------------- :: AllVideoFragment fn_imagespath :: -------------------------------------->" + cursor.getCount());
            column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
            column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);


            int i = 0;
            folder = false;
            while (cursor.moveToNext()) {
                String str_path = cursor.getString(column_index_data);

                // Look for an existing folder entry with this bucket name
                if (AudioDataHolder.folderList.size() > 0) {
                    // Linear scan per row. A null bucket name never matches, so each such row
                    // becomes its own entry.
                    for (i = 0; i < AudioDataHolder.folderList.size(); i++) {
                        if (cursor.getString(column_index_folder_name) != null && AudioDataHolder.folderList.get(i).getName() != null) {
                            Log.e("TAG", "<------------------------------- :: AllVideoFragment fn_imagespath cursor.getString(column_index_folder_name) :: -------------------------------------->" + cursor.getString(column_index_folder_name));
                            Log.e("TAG", "<------------------------------- :: AllVideoFragment fn_imagespath Utilities.AllVideoFolderList.get(i).getStr_folder() :: -------------------------------------->" + AudioDataHolder.folderList.get(i).getName());
                            if (AudioDataHolder.folderList.get(i).getName().equals(cursor.getString(column_index_folder_name))) {
                                folder = true;
                                break;
                            }
                        }
                        // Runs only for a non-matching entry, since a match breaks first;
                        // afterwards folder is true only on a match, and i indexes that entry.
                        folder = false;
                    }
                }

                if (folder) {

                    ArrayList<String> al_path = new ArrayList<>();

                    // The entry's path list is replaced by a new list holding the old paths plus
                    // this one.
                    al_path.addAll(AudioDataHolder.folderList.get(i).getPaths());
                    al_path.add(str_path);

                    AudioDataHolder.folderList.get(i).setPaths(al_path);

                } else {

                    ArrayList<String> al_path = new ArrayList<>();
                    al_path.add(str_path);

                    // This local shadows the folder field, but only inside this branch.
                    AudioFolder folder = new AudioFolder();
                    folder.setName(cursor.getString(column_index_folder_name));
                    folder.setPaths(al_path);
                    AudioDataHolder.folderList.add(folder);
                }
            }

            Log.e("TAG", "<------------------------------- :: AllVideoFragment Utilities.AllVideoFolderList :: -------------------------------------->" + AudioDataHolder.folderList.size());


            // Grid position p maps to videoPaths[p], which is ordered folder by folder. With
            // Camera [a, c] and Download [b], position 2 is b, even if b is newer than c.
            for (int j = 0; j < AudioDataHolder.folderList.size(); j++) {
                for (int k = 0; k < AudioDataHolder.folderList.get(j).getPaths().size(); k++) {
                    AudioDataHolder.videoPaths.add(AudioDataHolder.folderList.get(j).getPaths().get(k));
                }

            }

            Log.e("TAG", "<------------------------------- :: AllVideoFragment Utilities.AllVideoList :: -------------------------------------->" + AudioDataHolder.videoPaths.size());


        } catch (final Exception e) {
            // Failures in the query or the grouping are dropped here, so binding below still runs
            // on whatever was built.
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        // Layout manager and adapter are set even after a failed or empty query, so the grid then
        // shows an empty videoPaths.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new UrlImageAdapter(getActivity(), AudioDataHolder.videoPaths,videoClickListener,0);
        binding.recyclerView.setAdapter(adapter);


        return AudioDataHolder.folderList;
    }





    /**
     * resultCode and data are not checked; only the shared App.connectedDevice decides what
     * happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from the connection screen
            case 1001:
                // Returning from the connection screen started with request code 1001 for the tap
                // stored in selectedPosition.
                ConnectableDevice connectedDevice = App.connectedDevice;
                if (connectedDevice != null) {
                    // A device that exists but is not connected only logs, and the user stays on
                    // this grid.
                    if (connectedDevice.isConnected()) {
                        Log.e("TAG", "onActivityResult: Device is Connected");
                        startActivity(new Intent(getActivity(), OnlyVideoPreviewActivity.class)
                                .putExtra("Position", selectedPosition));
                    } else {
                        Log.e("TAG", "onActivityResult: No Connected Device");
                    }
                }
                return;
        }
    }

}
