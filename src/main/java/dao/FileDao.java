package dao;

import androidx.room.Dao;

/**
 * The download manager's file records.
 */
@Dao
public interface FileDao {
}
