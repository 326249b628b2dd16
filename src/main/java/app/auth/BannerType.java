/*
 * Five lowercase constants classifying banners: banner, product, menu, blog and static_content.
 */
package app.auth;

public enum BannerType {
    banner,
    product,
    menu,
    blog,
    static_content,
}
