/*
 * Shows one poem collection, named by the "file_name" extra, as a list, and lets the user narrow
 * it by author or by a search query. Each load runs on a new worker thread that calls PoemParser
 * and posts the result to a Handler. MessageCallback stores that result in poems and rebuilds
 * PoemAdapter, which reads the shared field directly. The author dialog fills types on the UI
 * thread, and message 103 binds TypeAdapter to typeList, which TypeDialog sets when it is created.
 * Tapping a poem opens TextActivity with that Poem as an extra.
 */
package com.dramenex.android.app.gushi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dramenex.android.app.gushi.R;
import com.dramenex.android.app.gushi.parser.PoemParser;
import com.dramenex.android.app.gushi.model.Poem;

import java.util.List;

@SuppressLint("ParserError")
public class GuActivity extends Activity {

	private TextView allText;
	private TextView authorText;
	private TextView searchText;
	private Button backButton;
	private ListView poemList;
	/**
	 * Created in initViews and used by the worker threads, so every load must start after
	 * initViews has run.
	 */
	private PoemParser dao;

	private int mode = 0;
	/**
	 * Replaced only by message 101 on the handler's thread; PoemAdapter and the item click read
	 * this field, not a copy of their own.
	 */
	private List<Poem> poems;
	/**
	 * Filled by showTypeDialog before message 103 binds TypeAdapter to it.
	 */
	private List<String> types;
	private ListView typeList;
	private ProgressDialog loadingDialog;
	TypeDialog typeDialog;

	/**
	 * Built while the activity is constructed on the main thread, so its callback runs on the main
	 * looper.
	 */
	private Handler handler = new Handler(new MessageCallback());

	/**
	 * Collection key passed to every PoemParser query; onCreate overwrites it with the extra from
	 * MainActivity.
	 */
	private String fileName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dic_main_layout);
		Bundle bundle = getIntent().getExtras();
		// Reads the key that MainActivity's grid click puts under "file_name".
		fileName = bundle.getString("file_name");
		typeDialog = new TypeDialog(this, R.style.DialogStyle);
		initViews();
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("数据加载中 请稍后...");
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setCanceledOnTouchOutside(false);
		// Needs dao from initViews, because the worker thread may call it at once; the spinner
		// must exist before the queued message 100 is handled.
		loadPoems();
		// Ad setup is wrapped so that a failure there is only printed and the list still loads.
		try {
			MobileAds.initialize(this, getString(R.string.appId));
			AdView adView = findViewById(R.id.adView);
			adView.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
			e.printStackTrace();

		}
		AdvertModel.showInsertAdvert(this);
	}

	private void initViews() {
		dao = new PoemParser(this);
		poemList = findViewById(R.id.catelog_list);
		allText = findViewById(R.id.text_all);
		authorText = findViewById(R.id.text_author);
		backButton = findViewById(R.id.btn_back);
		searchText = findViewById(R.id.text_search);

		poemList.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes the list the current adapter was built on; a newer load
				// replaces poems only when message 101 rebuilds the adapter.
				Poem poem = poems.get(position);
				Intent intent = new Intent(GuActivity.this, TextActivity.class);
				intent.putExtra("poem", poem);
				startActivity(intent);
				overridePendingTransition(R.anim.view_move_left_show,
						R.anim.view_move_left_hide);
			}
		});

		allText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reloads the whole collection, which drops any author or search filter.
				loadPoems();
			}
		});

		authorText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mode = 1;
				showTypeDialog(mode);

			}
		});

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.view_move_right_show,
						R.anim.view_move_right_hide);
			}
		});

		searchText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showSearchDialog();
			}
		});

	}

	@Override
	protected void onPause() {
		// Plays the right-slide transition on every pause, the same one the back button uses on
		// exit.
		super.onPause();
		this.overridePendingTransition(R.anim.view_move_right_show,
				R.anim.view_move_right_hide);
	}

	/**
	 * Message 100 reaches the default case and shows the spinner. Message 101 carries the loaded
	 * list, and it assigns poems, rebuilds the adapter and hides the spinner.
	 */
	private void loadPoems() {
		// Message 100 is queued before the thread starts, so the spinner is handled before the
		// worker's 101 can arrive.
		handler.sendEmptyMessage(100);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Loaded on the worker thread and handed to the UI thread in message 101.
				handler.obtainMessage(101, dao.loadPoems(fileName)).sendToTarget();
			}
		}).start();
	}

	/**
	 * Follows the same spinner and worker flow as loadPoems, but the list holds only the poems
	 * PoemParser matches to the chosen author.
	 */
	private void loadPoemsByType(final String type) {
		handler.sendEmptyMessage(100);
		new Thread(new Runnable() {

			@Override
			public void run() {
				handler.obtainMessage(101, dao.findPoemsByAuthor(type, fileName)).sendToTarget();
			}
		}).start();
	}

	/**
	 * mode is passed to PoemParser unchanged; the search dialog sends 0 or 2.
	 */
	private void searchPoems(final String query, final int mode) {
		handler.sendEmptyMessage(100);
		new Thread(new Runnable() {
			@Override
			public void run() {
				handler.obtainMessage(101, dao.searchPoems(query, mode, fileName)).sendToTarget();
			}
		}).start();
	}

	private void showSearchDialog() {
		new SearchDialog(this, R.style.DialogStyle).show();
	}

	/**
	 * Dialog.show creates the dialog on its first call, which runs TypeDialog.onCreate and sets
	 * typeList before the check below. The author list is then read on the UI thread, and message
	 * 103 binds it.
	 */
	private void showTypeDialog(int mode) {
		typeDialog.show();
		if (typeList != null) {
			types = dao.loadAuthors(fileName);
			handler.sendEmptyMessage(103);
		} else {
			Log.i("dramenex", "null null null null null");
		}
	}

	/**
	 * One instance is kept for reuse, so its onCreate and the listener on typeList run once, and
	 * the same list view is rebound each time the dialog opens.
	 */
	class TypeDialog extends Dialog {

		private Context context;

		public TypeDialog(Context context, int theme) {
			super(context, theme);
			this.context = context;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dic_list_dialog);
			Log.i("dramenex", "is here?");
			typeList = findViewById(R.id.type_list);
			typeList.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// position indexes types as bound by the last message 103; the dialog closes
					// before the filtered load starts.
					String type = types.get(position);
					dismiss();
					loadPoemsByType(type);
				}
			});

		}
	}

	/**
	 * A new instance is built on each tap, so the input field starts empty each time.
	 */
	class SearchDialog extends Dialog {

		private Context context;

		public SearchDialog(Context context, int theme) {
			super(context, theme);
			this.context = context;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dic_dialog_layout);
			final RadioGroup radioGroup = findViewById(R.id.radioGroup1);
			final EditText searchInput = findViewById(R.id.et_word);
			Button searchButton = findViewById(R.id.btn_search);

			searchButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// An empty query only dismisses the dialog.
					if ((searchInput.getText() != null)
							&& (searchInput.getText().length() == 0)) {
						dismiss();
						return;
					}
					String query = searchInput.getText().toString();
					// radio0 searches with mode 0 and radio2 with mode 2. Any other checked id,
					// including -1 when nothing is checked, runs no search and leaves the dialog
					// open.
					switch (radioGroup.getCheckedRadioButtonId()) {
					case R.id.radio0:
						dismiss();
						searchPoems(query, 0);
						break;
					case R.id.radio2:
						dismiss();
						searchPoems(query, 2);
						break;
					}
				}
			});
		}

	}

	/**
	 * Message codes: 101 carries the new poems, 102 and 103 mean types is ready, and every other
	 * code (100 here) shows the loading spinner. Returning false lets the Handler also call its
	 * own handleMessage.
	 */
	class MessageCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message msg) {
			PoemAdapter adapter = null;
			TypeAdapter typeAdapter = null;
			switch (msg.what) {
			case 101:
				// Unchecked cast: each worker thread puts the List<Poem> from PoemParser in obj.
				poems = (List<Poem>) msg.obj;
				adapter = new PoemAdapter(GuActivity.this);
				poemList.setAdapter(adapter);
				// Hides the spinner that message 100 showed.
				loadingDialog.dismiss();
				break;
			case 102:
				typeAdapter = new TypeAdapter(GuActivity.this);
				typeList.setAdapter(typeAdapter);
				typeAdapter.notifyDataSetChanged();
				break;
			case 103:
				typeAdapter = new TypeAdapter(GuActivity.this);
				typeList.setAdapter(typeAdapter);
				typeAdapter.notifyDataSetChanged();
				break;
			default:
				loadingDialog.show();
			}
			return false;
		}
	}

	/**
	 * Reads the activity's types field on each call, so rows show whatever list is current when
	 * the view redraws.
	 */
	class TypeAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public TypeAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return types.size();
		}

		@Override
		public Object getItem(int position) {
			return types.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String type = types.get(position);
			if (convertView == null) {
				// Inflates only when no row is recycled; a reused row just gets its text reset.
				convertView = inflater.inflate(R.layout.dic_dialog_item, null);
			}
			TextView title = convertView.findViewById(R.id.type_title);
			title.setText(type);
			return convertView;
		}
	}

	/**
	 * Reads the activity's poems field on each call; message 101 builds a new instance for each
	 * loaded list.
	 */
	class PoemAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public PoemAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return poems.size();
		}

		@Override
		public Object getItem(int position) {
			return poems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Poem poem = poems.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.dic_list_item, null);
			}
			TextView title = convertView.findViewById(R.id.tv_title);
			TextView auth = convertView.findViewById(R.id.tv_auth);
			// For a title "Spring" the row shows "《Spring》 ", with a trailing space.
			title.setText("《" + poem.getTitle() + "》 ");
			auth.setText(poem.getAuthor());

			return convertView;
		}
	}

}
