/*
 * Shows the device's audio files grouped by folder in a three-column grid. onCreateView sets up
 * the binding and the click listener, then calls loadFolders. loadFolders queries the MediaStore,
 * rebuilds the static AudioDataHolder.folders and paths lists and binds the adapter; that order
 * matters because loadFolders reads both fields. Tapping a folder shows an interstitial and then
 * opens the folder's audio screen with the tapped position. Ad views are configured from the
 * stored ads object, but only when more than two folders were found.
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
import app.databinding.AlbumVideoBinding;
import app.media.list.VideoFolderAdapter;
import model.AudioFolder;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities.FoldersAudiosActivity;

import java.util.ArrayList;
import java.util.Objects;

public class AudioFoldersFragment extends Fragment {

    /**
     * Assigned in onCreateView before loadFolders runs, which uses it to attach the layout manager
     * and adapter.
     */
    public AlbumVideoBinding binding;
    public VideoFolderAdapter.VideoClickListener clickListener;
    public VideoFolderAdapter adapter;
    public AppPreferences settings;
    /**
     * Set by the matching scan for each row, then read right after to choose between appending to
     * a folder and creating one.
     */
    public boolean folderFound;

    /**
     * Returns the shared AudioDataHolder.folders list itself. Any exception in the query or
     * grouping is dropped, and the grid is still bound to whatever was collected so far, possibly
     * nothing.
     */
    public ArrayList<AudioFolder> loadFolders() {
        Cursor cursor = null;
        try {

            // Both shared lists are emptied first, so a repeat call rebuilds them instead of
            // appending duplicates.
            if (AudioDataHolder.folders != null && AudioDataHolder.folders.size() > 0) {
                AudioDataHolder.folders.clear();

            }
            if (AudioDataHolder.paths != null && AudioDataHolder.paths.size() > 0) {
                AudioDataHolder.paths.clear();
            }
            Uri audioUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {android.provider.MediaStore.MediaColumns.DATA, android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Sorted newest first, so each folder's paths keep that order and folders appear in
            // the order of their newest file.
            cursor = getActivity().getContentResolver().query(audioUri, projection, null, null, android.provider.MediaStore.Images.Media.DATE_TAKEN + " DESC");

            int dataColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATA);
            int bucketColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int folderIndex = 0;
            folderFound = false;
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                // Linear scan over the existing folders for each row. The first row skips it and
                // keeps folderFound false from above, so it always opens a new folder.
                if (AudioDataHolder.folders.size() > 0) {
                    for (int i = 0; i < AudioDataHolder.folders.size(); i++) {
                        // A null bucket name only matches a folder whose name is also null, so
                        // files without a bucket are gathered under one null-named folder.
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

                    // Copies the folder's current paths, appends the new one and stores the copy
                    // back. Example: rows A/x, B/y, A/z give folder A with [x, z] and folder B
                    // with [y].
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

            // Flattens in folder order, so the example above yields paths [x, z, y] rather than
            // the query order [x, y, z].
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
            // The exception is discarded; execution goes on to the finally block and the adapter
            // setup.
            e.getMessage();
        } finally {
            // Runs on success or failure; cursor stays null if the query call itself threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter gets the shared folders list and the click listener made in onCreateView.
        adapter = new VideoFolderAdapter(getActivity(), AudioDataHolder.folders, clickListener);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AlbumVideoBinding.inflate(inflater, container, false);
        settings = new AppPreferences(getActivity());

        // Built before loadFolders so the adapter receives a non-null listener.
        clickListener = new VideoFolderAdapter.VideoClickListener() {
            @Override
            public void onItemClick(int position) {

                // Navigation happens only inside onAdClosed.
                AdManager.getInstance(getActivity()).showInterstitial(getActivity(), new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getActivity(), FoldersAudiosActivity.class);
                        // Passes the position reported by the adapter, which was built over
                        // AudioDataHolder.folders.
                        intent.putExtra("Position", position);
                        startActivity(intent);
                    }
                });

            }
        };

        try {
            // Exceptions raised by loadFolders outside its own try block are logged here, and the
            // view is still returned.
            loadFolders();
        } catch (Exception e) {
            Log.e("TAG", "onCreateView: " + e.getMessage());

        }

        // With two or fewer folders, or no stored ads object, every ad view is left as the layout
        // defines it.
        if (AudioDataHolder.folders.size() > 2 && settings.getAdsObject() != null) {
            if (settings.getAdsObject().getIsNativeAlbum().equals("true")) {
                // An Is_ScrollingAds_Enable of "false" shows the full native ad. Any other value shows a
                // native banner, or hides both containers when no native ID is set.
                if (settings.getAdsObject().getIsScrollingAdsEnable().equals("false")) {

                    binding.getRoot().findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                    AdManager.getInstance(getActivity()).showNativeAd(getActivity(), settings.getAdsObject().getAds1NativeAlbum(), binding.nativeAd.nativeDetail, binding.nativeAd.addcontain, binding.nativeAd.bannerNative, binding.nativeAd.flShimemr);

                } else {

                    // An empty native ID means there is nothing to load, so both native containers
                    // are hidden instead.
                    if (!settings.getAdsObject().getAds1NativeAlbum().equals("")) {
                        binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                        AdManager.getInstance(getActivity()).showNativeBannerWithLoad(binding.getRoot().findViewById(R.id.native_container1), binding.getRoot().findViewById(R.id.ll_shimmer_native), settings.getAdsObject().getAds1NativeAlbum());
                    } else {
                        binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                    }

                }
            } else {
                // Any Is_Native_Album other than "true" falls back to a banner.
                binding.getRoot().findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                AdManager.getInstance(getActivity()).showCachedBanner(getActivity(), binding.getRoot().findViewById(R.id.native_container1),binding.getRoot().findViewById(R.id.ll_shimmer_banner) ,settings.getAdsObject().getAds1BannerAlbum(),1);
            }
        }
        // Returned whether or not loading or ad setup succeeded.
        return binding.getRoot();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
