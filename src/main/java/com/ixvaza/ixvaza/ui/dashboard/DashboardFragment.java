/*
 * Lets the user keep a list of member numbers that lasts across restarts. Numbers typed into a
 * text field are saved in a local SQLite table and shown in a ListView. Tapping a row copies its
 * number to the clipboard, and a confirmed delete empties both the table and the list. The
 * database handle is a shared field: openDatabase closes any earlier handle and opens a new one
 * before each write, and selectData loads every stored value into detailUrl, from which
 * onCreateView builds the rows. The inner DatabaseHelper creates the table on first open and
 * rebuilds it on upgrade.
 */
package com.ixvaza.ixvaza.ui.dashboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixvaza.ixvaza.R;
import com.ixvaza.ixvaza.SampleData;
import com.ixvaza.ixvaza.SampleMyadapter;

import java.util.ArrayList;

public class DashboardFragment extends Fragment {

    /**
     * When this is null, createTable, insertData and deleteData only log, and selectData leaves
     * detailUrl as it was.
     */
    SQLiteDatabase database; //SQLiteDatabase 참조 변수 선언
    SampleMyadapter myAdapter;
    ArrayList<SampleData> memberNumberList;
    private final String dbName = "accountdb";
    /**
     * insertData and deleteData spell this table name out in their own SQL instead of using this
     * field, so a rename must change all three.
     */
    private final String tableName = "accountdbtable";
    ArrayList<String> detailUrl = new ArrayList<String>();
    ListView listView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        final Button accountBtn = root.findViewById(R.id.accountBtn);
        final EditText accountEdit = root.findViewById(R.id.accountEdit);
        final Button deleteBtn = root.findViewById(R.id.deleteBtn);

        // The table is read before memberNumberList is built, so the loop below can turn every stored
        // url into a row. selectData refills detailUrl from the table each time.
        openDatabase(dbName);
        selectData(tableName);

        memberNumberList = new ArrayList<SampleData>();

        // Example: with two stored numbers, detailUrl holds two strings and the list starts with
        // two rows, in the order the query returned them.
        for(int m=0; m<detailUrl.size(); m++){
            memberNumberList.add(new SampleData(detailUrl.get(m)));
        }
        listView = root.findViewById(R.id.listView);

        myAdapter = new SampleMyadapter(getContext(),memberNumberList);
        listView.setAdapter(myAdapter);

        accountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // length() counts characters, so only a truly empty field is rejected; a value of
                // spaces alone passes and is saved.
                if(accountEdit.length()==0)
                {
                    Toast toast = Toast.makeText(getContext(), "회원 번호를 입력하세요 ", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else
                {
                    openDatabase(dbName);
                    // createTable does nothing when the table already exists, because its SQL uses
                    // if not exists.
                    createTable(tableName);
                    insertData(accountEdit.getText().toString());
                    // This refreshes detailUrl, but the list below is extended by appending the
                    // typed value rather than rebuilt from detailUrl.
                    selectData(tableName);

                    memberNumberList.add(new SampleData(accountEdit.getText().toString()));


                    // A new adapter is built around the same list and set on the ListView, which
                    // makes the view redraw with the added row.
                    myAdapter = new SampleMyadapter(getContext(),memberNumberList);
                    listView.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();

                    Toast toast = Toast.makeText(getContext(), "회원 번호를 추가 했습니다.  "+accountEdit.getText().toString(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("삭제 시 복구가 안됩니다."); // Message 설정
                // The positive slot carries the cancel label with an empty handler, so it only
                // closes the dialog; deletion sits on the negative button.
                builder.setPositiveButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNegativeButton("삭제", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDatabase(dbName);
                        // Removes every row in the table, which cannot be undone. memberNumberList is
                        // then replaced with an empty list, so later taps and adds use that new
                        // list.
                        deleteData();
                        memberNumberList = new ArrayList<SampleData>();
                      SampleMyadapter deleteAdapter = new SampleMyadapter(getContext(),memberNumberList);
                        listView.setAdapter(deleteAdapter);
                        deleteAdapter.notifyDataSetChanged();
                        Toast.makeText(getContext(),"삭제 처리했습니다.",Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setTitle("삭제 하시겠습니까??"); // 제목 설정

                builder.create().show();



            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Row index i lines up with memberNumberList because the adapter set in onCreateView
                // holds that same list. The copied text gets the clip label "ID".
                ClipData clip = ClipData.newPlainText("ID", memberNumberList.get(i).getMemberNumber());
                clipboard.setPrimaryClip(clip);
                Toast toast = Toast.makeText(getContext(),"회원번호 복사 성공- > "+ memberNumberList.get(i).getMemberNumber(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });

        return root;
    }

    //데이터베이스 열기 (없으면 생성)
    public void openDatabase(String databaseName) {

        System.out.println("openDatabase() 호출됨");
        //데이터베이스등록
        if (database != null) {
            // Each call builds a new helper, so closing the old handle first keeps this fragment
            // to one open handle at a time.
            database.close();
        }
        // Version 5: on a fresh install the helper runs onCreate; an existing file with a lower
        // version runs onUpgrade, which drops the table and its rows.
        DatabaseHelper helper = new DatabaseHelper(getContext(), databaseName, null, 5);
        database = helper.getWritableDatabase();
    }

    //테이블 생성
    public void createTable(String tableName) {
        System.out.println("createTable() 호출됨.");
        if (database != null) {
            // SQL 문을 사용하여 DB Table 생성
            String sql = "create table if not exists " + tableName +" ("
                    + "_id integer PRIMARY KEY autoincrement, "
                    + "url text)";
            database.execSQL(sql);

            System.out.println("테이블 생성됨.");
        } else {
            System.out.println("데이터베이스를 먼저 오픈하십쇼");
        }
    }

    public void insertData(String url) {
        System.out.println("insertData() 호출됨.");
        if (database != null) {
            String sql = "insert into accountdbtable(url) values(?)";
            // The value is bound to the ? placeholder, so quotes in the typed text become part of
            // the stored value and do not change the statement.
            database.execSQL(sql, new Object[]{url});

            System.out.println("데이터 추가함");
        } else {
            System.out.println("데이터베이스를 먼저 오픈하시오");
        }
    }

    public void deleteData() {
        System.out.println("deleteData() 호출됨.");
        if (database != null) {
            // There is no WHERE clause, so every row is removed.
            String sql = "delete  from  accountdbtable ";
            database.execSQL(sql);

            System.out.println("데이터 삭제함");
        } else {
            System.out.println("데이터베이스를 먼저 오픈하시오");
        }
    }

    public void selectData(String tableName){
        System.out.println("selectData() 호출됨.");

        if(database!=null){
            // The table name is joined into the SQL text because SQLite cannot bind identifiers.
            // With no ORDER BY, rows come back in whatever order SQLite returns them.
            String sql= "select url from "+ tableName;
            Cursor cursor = database.rawQuery(sql,null);
            // The list is cleared only after the query has run, so a null database skips this
            // whole block and leaves the old values in place.
            detailUrl.clear();
            System.out.println("조회된 데이터개수 :"+ cursor.getCount());

            for(int rowNumber =0; rowNumber<cursor.getCount(); rowNumber++){
                //커서를 다음 행으로 이동
                cursor.moveToNext();

                // Column 0 is url, the only column selected.
                String detailInfo = cursor.getString(0);

                System.out.println("#"+ rowNumber + " -> "+ detailInfo);
                detailUrl.add(detailInfo);
            }

            cursor.close();
        }
    }



    //database의 버전을 체크하여 onCreate(), onUpgrade()가 호출
    class DatabaseHelper extends SQLiteOpenHelper{

        /**
         * The class is inner, not static, so onCreate and onUpgrade read the fragment's tableName
         * field.
         */
        public DatabaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version){
            //생성자
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            System.out.println("createCreate() 호출됨.");

            //데이터베이스 접속 테이블이 생성되지 않으면 새로 테이블을 생성
            String sql = "create table if not exists ";
            // Uses the same schema as createTable: an auto-numbered _id key and one url text
            // column.
            db.execSQL(sql+tableName+"("
                    + "_id integer PRIMARY KEY autoincrement, "
                    + "url text)");

            System.out.println("테이블 생성됨.");
        }

        //버전이 새로운 버전으로 갱신되면 호출
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            System.out.println("onUpgrade() 호출됨: "+ oldVersion +", "+ newVersion);

            // openDatabase always passes version 5, so this test holds on every upgrade, and any
            // stored member numbers are discarded before an empty table is made.
            if(newVersion > 1){
                //테이블 존재여부확인  테이블이 존재하면 삭제 - 데이터도 모두 사라짐
                String sql = "drop table if exists ";
                db.execSQL(sql+tableName);
                System.out.println("테이블 삭제함");

                //테이블 생성
                sql = "create table if not exists ";
                db.execSQL(sql+tableName+"("
                        + "_id integer PRIMARY KEY autoincrement, "
                        + "url text)");
                System.out.println("테이블 생성됨.");
            }
        }
    }
}
