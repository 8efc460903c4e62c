/*
 * Shows the device's videos grouped by folder in a three-column grid, and opens a tapped folder
 * after an interstitial ad. onCreateView builds the click listener first, then calls
 * loadAlbumFolders. That method queries MediaStore, rebuilds the static AudioDataHolder.folderList
 * and videoPaths from scratch, and binds an ImageAdapter over folderList. After loading, the
 * folder count and the AppPreferences ad settings decide whether a native ad or a cached banner is
 * placed in the layout. The listener has to exist before loadAlbumFolders runs, because the
 * adapter receives it when it is built.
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
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities.FoldersVideosActivity;

import java.util.ArrayList;

import ads.AdCallback;
import ads.AdManager;
import app.adapter.ImageAdapter;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.AlbumVideoBinding;
import model.AudioFolder;

public class AlbumVideoFragment extends Fragment {

    public AlbumVideoBinding binding;
    /**
     * Replaced on each loadAlbumFolders call that finds at least one folder; it stays null when
     * none is found.
     */
    public ImageAdapter adap;

    /**
     * Must be assigned before loadAlbumFolders runs, since that method hands its current value to
     * the new ImageAdapter.
     */
    public ImageAdapter.OnItemClickListener listener;

    public AppPreferences prefs;

    /**
     * Scratch flag for loadAlbumFolders: true when the current cursor row's bucket name matched an
     * existing folder entry, with i left pointing at that entry.
     */
    public boolean folder = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AlbumVideoBinding.inflate(inflater, container, false);

        prefs = new AppPreferences(getActivity());

        // The activity starts only from onAdClosed, so a folder opens after the interstitial
        // finishes. "Position" indexes the shared folderList, so that list must not be rebuilt in
        // between.
        listener = position -> {

            AdManager.getInstance(getActivity()).showInterstitial(getActivity(), new AdCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getActivity(), FoldersVideosActivity.class);
                    intent.putExtra("Position", position);
                    startActivity(intent);
                }
            });


        };

        // Wrapped so that a failure while loading still lets the view be returned; the ad checks
        // below then see whatever the shared lists hold.
        try {
            loadAlbumFolders();
        } catch (Exception e) {

            Log.e("TAG", "<------------------------------ :onCreateView: ----------------------------->" + e.getMessage());

        }


        // Ads are placed only when at least three folders were found; otherwise the ad views keep
        // the visibility set in the layout.
        if (AudioDataHolder.folderList.size() > 2) {
            if (prefs.getAdsObject() != null) {
                // The flags are compared as strings: "true" selects a native ad and any other
                // value falls to the cached banner. With scrolling ads set to "false", the full
                // native layout in includenative is used.
                if (prefs.getAdsObject().getIsNativeAlbum().equals("true")) {
                    if (prefs.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                        binding.getRoot().findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                        AdManager.getInstance(getActivity()).showNativeAd(getActivity(), prefs.getAdsObject().getAds1NativeAlbum(), binding.nativeAd.nativeDetail, binding.nativeAd.addcontain, binding.nativeAd.bannerNative, binding.nativeAd.flShimemr);
                    } else {

                        // An empty album native ad id hides both the shimmer and the container
                        // instead of requesting an ad.
                        if (!prefs.getAdsObject().getAds1NativeAlbum().equals("")) {
                            binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                            AdManager.getInstance(getActivity()).showNativeBannerWithLoad(binding.getRoot().findViewById(R.id.native_container1), binding.getRoot().findViewById(R.id.ll_shimmer_native), prefs.getAdsObject().getAds1NativeAlbum());
                        } else {
                            binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                            binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                        }


                    }
                } else {

                    // Non-native path: the banner shimmer is shown while AdManager fills
                    // native_container1 with the album banner id.
                    binding.getRoot().findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                    AdManager.getInstance(getActivity()).showCachedBanner(getActivity(), binding.getRoot().findViewById(R.id.native_container1), binding.getRoot().findViewById(R.id.ll_shimmer_banner), prefs.getAdsObject().getAds1BannerAlbum(), 1);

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
     * Groups every external video row by bucket name. For example, rows a.mp4 (Camera), b.mp4
     * (Download) and c.mp4 (Camera) give folderList [Camera: a, c; Download: b] and videoPaths [a,
     * c, b]. Returns the same static list it fills.
     */
    public ArrayList<AudioFolder> loadAlbumFolders() {

        Cursor cursor = null;
        try {
            if (AudioDataHolder.folderList != null && AudioDataHolder.folderList.size() > 0) {
                // Both lists are static and are also rebuilt by AllVideoFragment, so each load
                // discards whatever the other fragment built.
                AudioDataHolder.folderList.clear();
            }

            if (AudioDataHolder.videoPaths != null && AudioDataHolder.videoPaths.size() > 0) {
                AudioDataHolder.videoPaths.clear();
            }

            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] PROJECTION = new String[]{MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME};
            // With no selection, every indexed video is returned; DATE_TAKEN descending puts the
            // newest first, and each folder's paths keep that order.
            cursor = getActivity().getContentResolver().query(uri, PROJECTION, null
                    , null, MediaStore.MediaColumns.DATE_TAKEN +" DESC");
            int column_index_data, column_index_folder_name;
            Log.e("TAG", "<------------------------------- :: AlbumVideoFragment fn_imagespath :: -------------------------------------->" + cursor.getCount());
            column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
            column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);


            int i = 0;
            folder = false;
            while (cursor.moveToNext()) {
                String str_path = cursor.getString(column_index_data);

                // Look for an existing folder entry with this bucket name
                if (AudioDataHolder.folderList.size() > 0) {
                    // Linear scan per row, so grouping costs rows times folders. A null bucket
                    // name never matches, so each such row gets its own entry.
                    for (i = 0; i < AudioDataHolder.folderList.size(); i++) {
                        if (cursor.getString(column_index_folder_name) != null && AudioDataHolder.folderList.get(i).getName() != null) {
                            Log.e("TAG", "<------------------------------- :: AlbumVideoFragment fn_imagespath cursor.getString(column_index_folder_name) :: -------------------------------------->" + cursor.getString(column_index_folder_name));
                            Log.e("TAG", "<------------------------------- :: AlbumVideoFragment fn_imagespath Utilities.AllVideoFolderList.get(i).getStr_folder() :: -------------------------------------->" + AudioDataHolder.folderList.get(i).getName());
                            if (AudioDataHolder.folderList.get(i).getName().equals(cursor.getString(column_index_folder_name))) {
                                folder = true;
                                break;
                            }
                        }
                        // Reached only for a non-matching entry, because a match breaks first;
                        // after the loop, folder is true only for a match, and i then indexes it.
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



            Log.e("TAG", "<------------------------------- :: AlbumVideoFragment Utilities.AllVideoFolderList :: -------------------------------------->" + AudioDataHolder.folderList.size());

            // Flattened folder by folder, so videoPaths follows folder order first and date order
            // only within each folder.
            if (AudioDataHolder.folderList != null && AudioDataHolder.folderList.size() > 0) {
                for (int j = 0; j < AudioDataHolder.folderList.size(); j++) {
                    for (int k = 0; k < AudioDataHolder.folderList.get(j).getPaths().size(); k++) {
                        AudioDataHolder.videoPaths.add(AudioDataHolder.folderList.get(j).getPaths().get(k));
                    }

                }
            }


        } catch (final Exception e) {
            // Any failure in the query or the grouping ends here and is dropped, so the method
            // still binds whatever folderList held when it stopped.
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        // With no folders, the recycler view gets neither a layout manager nor an adapter.
        if(AudioDataHolder.folderList !=null && AudioDataHolder.folderList.size() >0){
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            adap = new ImageAdapter(getActivity(), AudioDataHolder.folderList,listener);
            binding.recyclerView.setAdapter(adap);


                }


        return AudioDataHolder.folderList;
    }


}
