/*
 * Lists the contacts of whichever category is picked in a spinner. Each selection reads the chosen
 * label, queries the database for rows of that type, and swaps in a new adapter over the result.
 */
package com.syneren;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.syneren.adapter.ContactsAdapter;
import com.syneren.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class ImportantContactsFragment extends android.support.v4.app.Fragment implements AdapterView.OnItemSelectedListener {
    View rootView;
    public static final String TAG = "com.syneren.i";
    RecyclerView recyclerView;
    Spinner spinner;

    public ImportantContactsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_important_contacts, container, false);
        Context context = rootView.getContext();

        // Registering here makes the spinner's selection events drive every refill of the list.
        spinner = rootView.findViewById(R.id.important_Contacts_Spinner);
        spinner.setOnItemSelectedListener(this);
        recyclerView =  rootView.findViewById(R.id.importcontactsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The item's text is used directly as the database type, so spinner labels must match the
        // stored type values exactly.
        String type = spinner.getSelectedItem().toString();

        List<ContactItem> contactItems = new ArrayList<>();

        DatabaseHelper db;
        // A new helper is built on each selection and is not kept between selections.
        db = new DatabaseHelper(getActivity());

        db.openDatabase().close();
        contactItems = db.queryByType(type);
        // A fresh adapter with no item listener replaces the previous one each time.
        recyclerView.setAdapter(new ContactsAdapter(contactItems,null,getActivity()));

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
