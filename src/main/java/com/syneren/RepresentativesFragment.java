/*
 * Lists elected representatives of one type in a RecyclerView, below a sarpanch details panel with
 * a photo and a call button. The type comes from the fragment arguments. onCreateView builds the
 * views and then fills the list. loadItems needs the panel reference already set, because it
 * toggles the panel's visibility.
 */
package com.syneren;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syneren.adapter.ContactsAdapter;
import com.syneren.model.ContactItem;
import com.syneren.model.PhotoDrawable;

import java.util.ArrayList;
import java.util.List;

public class RepresentativesFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    View rootView;
    PhotoDrawable photo;
    RecyclerView recyclerView;
    RelativeLayout sarpanchDetails;
    String type;
    public static final String TAG = "com.syneren.l";
    private int mode = 1;

    /**
     * For WARDS the list starts with the SARPANCH rows, the ward rows follow, and the panel is
     * shown. For any other type only that type's rows are returned and the panel is hidden. For
     * example, one sarpanch row and five ward rows give six items. type must be non-null, since
     * equals is called on it.
     */
    private List<ContactItem> loadItems(String type) {
        List<ContactItem> contactItems = new ArrayList<>();

        DatabaseHelper db;
        db = new DatabaseHelper(getActivity());

        db.openDatabase().close();
        // the sarpanch entry and details panel are shown only above the wards list
        int visibility = View.VISIBLE;
        if(type.equals("WARDS")) {
            contactItems = db.queryByType("SARPANCH");
        }
        else
        {
            visibility = View.GONE;
        }
        sarpanchDetails.setVisibility(visibility);
        contactItems.addAll(db.queryByType(type));

        return contactItems;
    }

    public RepresentativesFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.representatives_fragment,container,false);
        View view = rootView;

        recyclerView = (RecyclerView)view.findViewById(R.id.list);
        recyclerView.setNestedScrollingEnabled(false);
        sarpanchDetails = (RelativeLayout) view.findViewById(R.id.sarpanchdetailsrelativelayout);

        ImageView phoneCallImageView = (ImageView)  view.findViewById(R.id.phoneCallImageView);
        ImageView sarpanchImageView = (ImageView)  view.findViewById(R.id.sarpanchImageView);

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.sarpanch);

        photo = new PhotoDrawable(icon);

        sarpanchImageView.setImageDrawable(photo);

        phoneCallImageView.setOnClickListener(this);



        // Without arguments, or without a Type value, type stays null, setupList returns early,
        // and the list stays empty.
        Bundle bundle = getArguments();

        if(bundle != null) {
            type = bundle.getString("Type");
        }
        setupList(type);

        return rootView;
    }

    private ItemListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public interface ItemListener {

    }

    /**
     * Puts a vertical layout manager on the list and fills it from loadItems, handing the listener
     * field to the adapter as it stands.
     */
    public void setupList(String type)
    {
        if(type == null)
        {
            return;
        }
        Context context = rootView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ContactsAdapter(loadItems(type), listener, getActivity()));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phoneCallImageView:
                ((HomeActivity)getActivity()).showCallDialog("5550123456");
                break;
        }
    }
}
