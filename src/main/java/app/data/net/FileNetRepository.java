package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.FileApi;

import com.dorrotra.domain.entity.net.request.GetUfileAuthRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.b0_2;
import okhttp3.g0_2;

/**
 * Every call goes through one FileApi built on the shared base URL. Only getUfileAuth returns its
 * stream without DoOnTokenErrorAction chained onto it.
 */
public class FileNetRepository implements NetRepository.DealFile{

    private FileApi api;

    public FileNetRepository(Context context) {
        this.api = new ApiBuilder().baseUrl("https://api.healthapp.example/").addToken(true).context(context).create(FileApi.class);
    }

    /**
     * 下载文件
     */
    @Override
    public rx.g_2<g0_2> downloadFile(String key) {
        return api.downloadFile(key)
                .b(new DoOnTokenErrorAction());
    }

    /**
     * 获取原始数据;
     */
    @Override
    public rx.g_2<List<Float>> getPwRawData(String key) {
        return api.getPwRawData(key)
                .b(new DoOnTokenErrorAction());
    }

    /**
     * 获取ufile上传授权
     */
    @Override
    public rx.g_2<String> getUfileAuth(GetUfileAuthRequestEntity getUfileAuthRequestEntity) {
        return api.getUfileAuth(getUfileAuthRequestEntity);
    }

    /**
     * 上传文件
     */
    @Override
    public rx.g_2<NetResponseEntity<String>> uploadFile(File file) {
        // The part is always declared as image/jpeg, whatever the file's actual type or extension
        // is.
        RequestBody requestFile = RequestBody.create(MediaType.d("image/jpeg"), file);
        // The form field is named "file", and the name sent for the upload is the local file name.
        b0_2.b_2 body = b0_2.b_2.c("file", file.getName(), requestFile);
        return api.uploadFile(body)
                .b(new DoOnTokenErrorAction());
    }
}
