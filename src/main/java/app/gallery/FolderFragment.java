/*
 * Shows the device's images grouped into folders as a three-column grid, with an ad area below it.
 * onCreateView builds the click listener first, then calls loadFolders, which empties and refills
 * the shared static lists AudioDataHolder.folders and AudioDataHolder.imagePaths from MediaStore
 * and hands the folder list to an ImageAdapter. Only when more than two folders were found and
 * stored ad settings exist does it pick a native, native-banner or banner ad from those settings.
 * A tap on a folder shows an interstitial and, once it closes, opens FoldersImageActivity with the
 * tapped position.
 */
package app.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities.FoldersImageActivity;

import java.util.ArrayList;

import ads.AdCallback;
import ads.AdManager;

import app.adapter.ImageAdapter;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.AlbumVideoBinding;

import model.AudioFolder;

public class FolderFragment extends Fragment {
    public AlbumVideoBinding binding;
    /**
     * Scratch flag for loadFolders, reset for every cursor row and set only when that row's bucket
     * name equals an existing folder's name.
     */
    public boolean bucketFound;
    public ImageAdapter adapter;
    public ImageAdapter.OnItemClickListener listener;
    public AppPreferences configManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = AlbumVideoBinding.inflate(inflater, container, false);
        configManager = new AppPreferences(getActivity());

        // Must exist before loadFolders runs, because loadFolders passes it into the new
        // ImageAdapter; the position it receives indexes AudioDataHolder.folders.
        listener = new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The activity is started from onAdClosed, so opening the folder waits for the
                // interstitial callback.
                AdManager.getInstance(getActivity()).showInterstitial(getActivity(), new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(getActivity(), FoldersImageActivity.class);
                        intent.putExtra("Position", position);
                        startActivity(intent);
                    }
                });

            }
        };

        // An exception escaping loadFolders is only logged; the view is still returned and the ad
        // checks below run on whatever folders were collected.
        try {
            loadFolders();
        } catch (Exception e) {
            Log.e("TAG", "<------------------------------ :onCreateView: ----------------------------->" + e.getMessage());
        }
        // Ads are set up only for more than two folders; with zero, one or two folders none of
        // these ad views are touched.
        if (AudioDataHolder.folders.size() > 2) {
            if (configManager.getAdsObject() != null) {
                // Only the exact string "true" selects a native ad; any other value falls to the
                // banner branch.
                if (configManager.getAdsObject().getIsNativeAlbum().equals("true")) {

                    // Any Is_ScrollingAds_Enable other than exactly "false" takes the native-banner
                    // path.
                    if (configManager.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                        binding.getRoot().findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                        AdManager.getInstance(getActivity()).showNativeAd(getActivity(),
                                configManager.getAdsObject().getAds1NativeAlbum(),
                                binding.nativeAd.nativeDetail,
                                binding.nativeAd.addcontain,
                                binding.nativeAd.bannerNative,
                                binding.nativeAd.flShimemr);
                    } else {
                        // An empty native id hides both the shimmer placeholder and the container
                        // instead of requesting an ad.
                        if (!configManager.getAdsObject().getAds1NativeAlbum().equals("")) {
                            binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                            AdManager.getInstance(getActivity()).showNativeBannerWithLoad(
                                    binding.getRoot().findViewById(R.id.native_container1),
                                    binding.getRoot().findViewById(R.id.ll_shimmer_native),
                                    configManager.getAdsObject().getAds1NativeAlbum());
                        } else {
                            binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                            binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                        }
                    }

                } else { // Banner Ad work

                    binding.getRoot().findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                    AdManager.getInstance(getActivity()).showCachedBanner(getActivity(),
                            binding.getRoot().findViewById(R.id.native_container1),
                            binding.getRoot().findViewById(R.id.ll_shimmer_banner),
                            configManager.getAdsObject().getAds1BannerAlbum(),
                            1
                    );

                }
            }


        }

        return binding.getRoot();
    }

    /**
     * Loads every image folder on the device and collects all image paths.
     */
    public ArrayList<AudioFolder> loadFolders() {
        // Builds the folder list in one pass over the cursor: each row's bucket name is searched
        // linearly among the folders built so far, and the image joins the first match or starts a
        // new folder. For rows (a.jpg, Camera), (b.jpg, Screens), (c.jpg, Camera) this yields
        // Camera {a, c} and Screens {b}, and imagePaths becomes a, c, b, in folder order rather
        // than date order. A null bucket name never matches, so each such image gets its own
        // folder with a null name.
        Cursor cursor = null;
        try {
            // Both lists are cleared before querying, so repeated calls rebuild them rather than
            // append.
            if (AudioDataHolder.folders != null && AudioDataHolder.folders.size() > 0) {
                AudioDataHolder.folders.clear();
            }
            if (AudioDataHolder.imagePaths != null && AudioDataHolder.imagePaths.size() > 0) {
                AudioDataHolder.imagePaths.clear();
            }
            int bucketDex = 0;
            Uri uriExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // Newest images come first, so paths within each folder stay newest first and the
            // first folder is the one holding the newest image.
            String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

            cursor = getActivity().getContentResolver().query(uriExternal, projection, null, null, sortOrder);

            // getColumnIndexOrThrow throws if a projected column is absent; the catch below
            // swallows that and the lists stay empty.
            int pathDex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketNameDex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            while (cursor.moveToNext()) {
                String photo_path = cursor.getString(pathDex);
                bucketFound = false;
                // bucketDex keeps its value from earlier rows but is read only when this search
                // sets bucketFound.
                if (AudioDataHolder.folders.size() > 0) {
                    for (int i = 0; i < AudioDataHolder.folders.size(); i++) {
                        final String album_folder_name = cursor.getString(bucketNameDex);
                        if (album_folder_name == null || AudioDataHolder.folders.get(i).getName() == null) {
                            bucketFound = false;
                        } else if (AudioDataHolder.folders.get(i).getName().equals(cursor.getString(bucketNameDex))) {
                            bucketFound = true;
                            bucketDex = i;
                            break;
                        } else {
                            bucketFound = false;
                        }

                    }
                }

                if (bucketFound) {
                    // The folder's path list is replaced by a fresh copy with the new path
                    // appended, not extended in place.
                    ArrayList<String> photos = new ArrayList<>();
                    photos.addAll(AudioDataHolder.folders.get(bucketDex).getPaths());
                    photos.add(photo_path);
                    AudioDataHolder.folders.get(bucketDex).setPaths(photos);
                } else {
                    ArrayList<String> newPhotos = new ArrayList<>();
                    newPhotos.add(photo_path);
                    AudioFolder folder = new AudioFolder();
                    folder.setName(cursor.getString(bucketNameDex));
                    folder.setPaths(newPhotos);
                    AudioDataHolder.folders.add(folder);
                }
            }

            // Flattens all folders into imagePaths in folder order, so an index there is not the
            // same as a position in folders.
            for (int i = 0; i < AudioDataHolder.folders.size(); i++) {
                for (int y = 0; y < AudioDataHolder.folders.get(i).getPaths().size(); y++) {
                    AudioDataHolder.imagePaths.add(AudioDataHolder.folders.get(i).getPaths().get(y));
                }
            }
        } catch (Exception e) {
            // The exception is dropped here; the finally still closes the cursor, and the grid
            // below is built from whatever was collected before the failure.
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs even after a failed query, so the grid always gets an adapter, possibly over an
        // empty list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapter = new ImageAdapter(getActivity(), AudioDataHolder.folders, listener);
        binding.recyclerView.setAdapter(adapter);
        // Returns the shared static list itself; onCreateView ignores it.
        return AudioDataHolder.folders;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
