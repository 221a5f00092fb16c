/*
 * Runs the feedback form inside a SettingActivity: the user picks a category, may type text, and
 * submits through the activity's FeedbackViewModel. An int argument "data" equal to 1 switches to
 * a second page, which hides the link, retitles the activity and sets the view model page to 1.
 * That page number later becomes the feedback type. Submitting shows a loading state that stays
 * until the observed result arrives; a zero return code closes the activity.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.FeedbackItem;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.ui.binding.FeedbackBinding;
import app.ui.adapter.FeedbackAdapter;
import app.viewmodel.FeedbackViewModel;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener {

    public FeedbackBinding binding;
    public FeedbackViewModel viewModel;
    public FeedbackAdapter adapter;
    public SettingActivity activity2;
    public FeedbackItem selectedItem;


    public FeedbackFragment() {
    }

    /**
     * Leaves the arguments null, so the default page is used.
     */
    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    public static Fragment newInstanceWithType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", type);
        Fragment fragment = new FeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FeedbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = getActivityViewModel(FeedbackViewModel.class);

        initViews();

        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), this::onSubmitResult);

        // getInt returns 0 for a missing key, so any argument other than 1 keeps the default page.
        // activity2 was set inside initViews just above, so that call must come first.
        if (getArguments() != null && getArguments().getInt("data") == 1) {
            binding.linkView.setVisibility(View.GONE);
            activity2.setTitle(getString(R.string.feedback2));
            viewModel.setCurrentPage(1);
        }
    }

    public final void initViews() {

        // The cast throws ClassCastException if the host is not a SettingActivity.
        activity2 = (SettingActivity) getActivity();

        binding.linkView.setOnClickListener(this);
        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
            }
        });
        binding.submitButton.setOnClickListener(this);


        // The adapter and its selection listener are created once per fragment instance.
        if (adapter == null) {
            adapter = new FeedbackAdapter(activity);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);

            adapter.setListener(this::onItemSelected);
        }

        // The item list is reloaded from FeedbackItem.allApp() on every call.
        adapter.setItems(FeedbackItem.allApp());
        adapter.notifyDataSetChanged();
    }

    private void onItemSelected(int position, FeedbackItem item) {
        selectedItem = item;

        // Only type 1 items show the free-text input; any other type hides it.
        if (item.getType() == 1) {
            binding.contentInput.setVisibility(View.VISIBLE);
        } else {
            binding.contentInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener, so clicks are told apart by view id.
        int id = v.getId();
        if (id == R.id.submit_button) {
            submitFeedback();
        } else if (id == R.id.link_view) {
            // Starts SettingActivity with the "FEEDBACK2" data string.
            SettingActivity.startWithData(activity, "FEEDBACK2");
        }
    }

    public final void submitFeedback() {
        // Without a selection, nothing is sent and no loading indicator is shown.
        if (selectedItem == null) {
            showToast("请选择投诉建议选项");
            return;
        }

        showLoading();

        Feedback feedback = new Feedback();
        // The text is read even when the input is hidden, so it may be empty or left over from an
        // earlier type 1 selection.
        Editable editableText = binding.contentInput.getText();
        feedback.setContent(editableText.toString());

        feedback.setTitle(selectedItem.getTitle());
        // The type is the page held by the view model, which is 1 when the fragment was opened
        // with type 1.
        feedback.setType(viewModel.getCurrentPage());

        viewModel.submitFeedback(feedback);
    }

    private void onSubmitResult(DataResult result) {
        showSubmitResult(result);
    }

    public final void showSubmitResult(DataResult result) {
        dismissLoading();

        // Return code 0 counts as success and finishes the host activity; any other code keeps the
        // form open so the user can retry.
        if (result.getRetCd() == 0) {
            showToast(getString(R.string.feedback_success));
            activity.finish();
        } else {
            showToast(getString(R.string.feedback_failed));
        }
    }


}
