package app.picker;

/**
 * 标记接口。
 * <p><strong>备注：</strong>该接口不声明任何方法。
 */
public interface DateTimeMarker {
}
