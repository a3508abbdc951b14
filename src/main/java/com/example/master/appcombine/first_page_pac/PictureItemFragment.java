/*
 * One slider page: it shows a single drawable, passed by resource id, as the background of
 * image_container.
 */
package com.example.master.appcombine.first_page_pac;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.master.appcombine.R;

public class PictureItemFragment extends Fragment {
    int imageId;
    ImageView mImageView;
    private final static String PICTURE_ID_TAG="picture_id";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.picture_item,container,false);
        // The id comes from the arguments bundle, so instances must be built through getInstance.
        imageId=getArguments().getInt(PICTURE_ID_TAG);
        mImageView=view.findViewById(R.id.image_container);
        mImageView.setBackgroundResource(imageId);
        return view;
     }
     public static PictureItemFragment getInstance(int imageId){
         Bundle bundle=new Bundle();
         // Keeping the id in arguments, not only a field, lets it survive when the system
         // re-creates the fragment.
         bundle.putInt(PICTURE_ID_TAG,imageId);
         PictureItemFragment fragment=new PictureItemFragment();
         fragment.setArguments(bundle);
         return fragment;
     }
}
