/*
 * Keeps the app's local data in a greenDAO database: the current user, preview records and
 * per-duration video cache entries. It is a lazily built singleton, and each method asks
 * DaoSessionManager for a fresh readable or writable session. The only in-memory state is the
 * cached current user, which is filled from the database on first read and cleared when release()
 * drops the instance.
 */
package com.pelnoren.topstudent.base;

import com.pelnoren.topstudent.entity.PreviewData;
import com.pelnoren.topstudent.entity.PreviewDataDao;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.model.video.VideoSecondCacheBean;
import com.pelnoren.topstudent.model.video.VideoSecondCacheBeanDao;

import java.util.List;

/**
 * 管理本地数据 数据库方式存储
 */
public class AppDataManager {

    private static AppDataManager instance;
    private User currentUser;

    private AppDataManager() {
    }

    public static AppDataManager getInstance() {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 数据归零
     */
    public void release(){
        //释放占用空间
        DaoSessionManager.getInstance().getWritableSession().clear();
        // Nulling the singleton means the next getInstance() builds a new manager whose current
        // user is empty, so it is read from the database again.
        instance = null;
    }

    @Deprecated
    public PreviewData findPreviewData(long videoId, long stuId, long gradeId, long classId, long subId) {
        // unique() gives null when no row matches all five keys and throws if several rows match,
        // which can happen once rows differ only by previewId.
        PreviewData data = DaoSessionManager.getInstance().getReadableSession().getPreviewDataDao().queryBuilder()
                .where(PreviewDataDao.Properties.VideoId.eq(videoId),
                        PreviewDataDao.Properties.StuId.eq(stuId),
                        PreviewDataDao.Properties.GradeId.eq(gradeId),
                        PreviewDataDao.Properties.ClassId.eq(classId),
                        PreviewDataDao.Properties.SubId.eq(subId))
                .unique();
        return data;
    }

    /**
     * Adding previewId lets several previews for the same video, student, grade, class and subject
     * be stored without unique() failing.
     */
    public PreviewData findPreviewDataById(long videoId, long stuId, long gradeId, long classId, long subId, int previewId) {
        PreviewData data = DaoSessionManager.getInstance().getReadableSession().getPreviewDataDao().queryBuilder()
                .where(PreviewDataDao.Properties.VideoId.eq(videoId),
                        PreviewDataDao.Properties.StuId.eq(stuId),
                        PreviewDataDao.Properties.GradeId.eq(gradeId),
                        PreviewDataDao.Properties.ClassId.eq(classId),
                        PreviewDataDao.Properties.SubId.eq(subId),
                        PreviewDataDao.Properties.PreviewId.eq(previewId))
                .unique();
        return data;
    }


    public User getCurrentUser(){
        // If the user table is empty the result stays null and the table is queried again on the
        // next call; otherwise the first row loaded is kept.
        if (currentUser == null){
            List<User> list = DaoSessionManager.getInstance().getReadableSession().getUserDao().loadAll();
            if (list != null && list.size() > 0){
                currentUser = list.get(0);
            }
        }
        return currentUser;
    }

    /**
     * 获取视频缓存
     */
    public VideoSecondCacheBean findVideoSecondCache(int duration){
        // The duration is matched against the entity's Id column, so one cache row exists per
        // duration, as written by saveVideoSecondCache.
        VideoSecondCacheBean cache= DaoSessionManager.getInstance().getReadableSession().getVideoSecondCacheBeanDao().queryBuilder()
                .where(VideoSecondCacheBeanDao.Properties.Id.eq(duration))
                .build()
                .unique();
        return cache;
    }

    public void savePreviewData(PreviewData data){
        // greenDAO's save() inserts when the key is null and updates otherwise.
        DaoSessionManager.getInstance().getWritableSession().getPreviewDataDao().save(data);
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
        if(currentUser==null){
            // Passing null only clears the cached user; stored rows stay, so getCurrentUser() will
            // load the first stored user again.
            return;
        }
        DaoSessionManager.getInstance().getWritableSession().getUserDao().save(currentUser);
    }

    public void saveVideoSecondCache(VideoSecondCacheBean data){
        // insertOrReplace overwrites any row with the same Id, so a duration keeps only its latest
        // cache entry.
        DaoSessionManager.getInstance().getWritableSession().getVideoSecondCacheBeanDao().insertOrReplace(data);
    }

}
