/*
 * On start, keeps the application instance in a static field, copies the bundled "aginfo" database
 * from assets into the databases directory when absent, and opens a greenDAO session on it. The
 * copy must run before setGreenDao so the helper opens the copied file rather than creating an
 * empty one under the same name. The WeChat API is created and registered only when
 * SpUtils.getFirst returns false; the static getters return null until their setup has run.
 */
package com.zenreria.app.hzkjag.base;

import android.app.Application;

import com.zenreria.app.hzkjag.entity.UserBean;
import com.zenreria.app.hzkjag.greendao.DaoMaster;
import com.zenreria.app.hzkjag.greendao.DaoSession;
import com.zenreria.app.hzkjag.until.MyOpenHelper;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.greendao.database.Database;

public class MyApplication extends Application {

  /**
   * app的实例
   */

  private static MyApplication globalContext;
  private static DaoSession daoSession;
  private static UserBean userData;

  private static IWXAPI iwxapi;
  @Override
  public void onCreate() {
    super.onCreate();
    globalContext = this;

    //aginfo复制到data/data/包名/databases/目录
    copyData();

    //初始化数据库
    setGreenDao();

    // When getFirst is true, getWxApi returns null until setMsgApi supplies an instance.
    if (!SpUtils.getFirst(this)){
      initWeixin();
    }

  }

  private void initWeixin() {
    iwxapi = WXAPIFactory.createWXAPI(this,null);
    iwxapi.registerApp("YOUR_WX_APP_ID");
  }

  public static IWXAPI getWxApi(){
    return iwxapi;
  }

  public void setMsgApi(IWXAPI api){
    iwxapi = api;
  }

  public static DaoSession getDaosession (){
    return daoSession;
  }

  public void setUserdata(UserBean userBean){
    userData = userBean;
  }

  public void saveDataChange(String userjson){
    SpUtils.saveUserInfo(userjson,this);
  }


  /**
   * 从assets复制数据库文件到应用的数据库目录
   */
  private void copyData() {
    try {
      copyDataBase("aginfo");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies only when the database file is absent, so an existing database is never replaced by the
   * asset.
   */
  private void copyDataBase(String dbname) throws IOException {
    File f = getDatabasePath(dbname);//数据写到手机中data/data/包名/databases/目录
    if (!f.exists()){
      // Creates the databases directory, which may not exist on a fresh install.
      f.getParentFile().mkdirs();
      // The copy goes to a side file that takes the database's name only once complete, so a
      // copy that fails partway leaves no partial database behind.
      File part = new File(f.getPath() + ".part");
      try (InputStream myInput = getAssets().open(dbname);//从assets中读数据
           OutputStream myOutPut = new FileOutputStream(part)) {
        byte[] buffer = new byte[1024];
        int end = 0;
        // read returns -1 at end of stream, ending the loop; each pass writes just the bytes read.
        while ((end = myInput.read(buffer)) > 0) {
          myOutPut.write(buffer, 0, end);
        }
        myOutPut.flush();
      }
      // Runs after try-with-resources has closed both streams, so the file is complete when
      // renamed.
      part.renameTo(f);
    }
  }

  private void setGreenDao() {
    // Uses the same name as the copied file, so the session opens the bundled database.
    MyOpenHelper helper = new MyOpenHelper(getApplicationContext(), "aginfo", null);
    Database db = helper.getWritableDb();
    DaoMaster daoMaster = new DaoMaster(db);
    daoSession = daoMaster.newSession();
  }

  /**
   * 获取app的实例
   */
  public static MyApplication getInstance() {
    return globalContext;
  }
}
