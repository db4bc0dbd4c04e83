/*
 * Builds JavaFX MenuButton controls, each holding a dropdown of labelled menu items with icons
 * loaded from the classpath. Every method follows the same steps. It creates the items, gives each
 * a freshly loaded icon, and passes them to the MenuButton constructor in display order. It then
 * puts the settings icon on the button itself and sets a hand cursor. The class keeps no state, so
 * methods can be called in any order and each call returns a new, independent button. No item gets
 * an action handler here, so the caller must attach handlers to the returned items for them to do
 * anything.
 */
package pl.zaldetec.Komponenty.Menu;

import javafx.scene.Cursor;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import pl.zaldetec.Moduly.PanelLogowania.Stale;

/**
 * Has no fields, so one instance can build buttons for any number of rows; getClass() here
 * resolves every icon path against this class's location on the classpath.
 */
public class PrzyciskMenuWTabeli {

    /**
     * Builds the four-item menu Podgląd, Edytuj, Raport, Usuń, with the button text taken from
     * tekstPrzycisku. Items land in getItems() in constructor order, so index 0 is Podgląd and
     * index 3 is Usuń, and reordering the constructor arguments below shifts which item a caller's
     * index lookup reaches.
     */
    public MenuButton utworzPrzyciskWTabeliMenu(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Podgląd");
        MenuItem menuItem2 = new MenuItem("Edytuj");
        MenuItem menuItem3 = new MenuItem("Raport");
        MenuItem menuItem4 = new MenuItem("Usuń");

        // getResourceAsStream returns null when no resource matches the path, so each Stale icon
        // path must exist on the classpath or the Image cannot be built and no button is returned.
        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_15px));
        // Each item gets its own ImageView because a JavaFX node can sit under only one parent;
        // sharing one view between items would move it from one to the other.
        menuItem1.setGraphic(new ImageView(imagePodglad));
        Image imageEdytuj = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        menuItem2.setGraphic(new ImageView(imageEdytuj));
        Image imageRaport = new Image(getClass().getResourceAsStream(Stale.ikonaRaport_15px));
        menuItem3.setGraphic(new ImageView(imageRaport));
        Image imageUsun = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem4.setGraphic(new ImageView(imageUsun));

        // The null second argument is the button's graphic, left empty here and set just below;
        // the remaining arguments become the dropdown items in the order given.
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3, menuItem4);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        // Shows a hand pointer while the mouse is over the button, marking it as clickable.
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Two-item variant with Edytuj then Usuń; despite the local name menuItem4, the Usuń item sits
     * at index 1 of getItems(), right after Edytuj.
     */
    public MenuButton utworzPrzyciskWTabeliMenuEdytujUsun(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Edytuj");
        MenuItem menuItem4 = new MenuItem("Usuń");

        Image imageEdytuj = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_15px));
        menuItem1.setGraphic(new ImageView(imageEdytuj));
        Image imageUsun = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem4.setGraphic(new ImageView(imageUsun));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem4);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Single-item variant whose only entry is Usuń; even with one item, the dropdown has to be
     * opened before the choice can be made.
     */
    public MenuButton utworzPrzyciskWTabeliMenuUsun(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Usuń");

        Image imageUsun = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem1.setGraphic(new ImageView(imageUsun));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Archive menu ordered Usuń trwale, Przywróć, Podgląd, so the permanent delete is at index 0,
     * unlike the other fixed menus where a delete entry comes last.
     */
    public MenuButton utworzPrzyciskMenuWTabeliArchiwum(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Usuń trwale");
        MenuItem menuItem2 = new MenuItem("Przywróć");
        MenuItem menuItem3 = new MenuItem("Podgląd");

        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem1.setGraphic(new ImageView(imageDelete));
        Image imageUndo = new Image(getClass().getResourceAsStream(Stale.ikonaUndo_20px));
        menuItem2.setGraphic(new ImageView(imageUndo));
        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_15px));
        menuItem3.setGraphic(new ImageView(imagePodglad));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Same labels as the first method except that the last is Archiwizuj instead of Usuń. Podgląd
     * and Edytuj load the Stale _20px icon constants here rather than the _15px ones, while Raport
     * keeps its _15px constant.
     */
    public MenuButton utworzPrzyciskMenuWTabeliPanelGlowny(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Podgląd");
        MenuItem menuItem2 = new MenuItem("Edytuj");
        MenuItem menuItem3 = new MenuItem("Raport");
        MenuItem menuItem4 = new MenuItem("Archiwizuj");

        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        menuItem1.setGraphic(new ImageView(imagePodglad));
        Image imageEdytuj = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_20px));
        menuItem2.setGraphic(new ImageView(imageEdytuj));
        Image imageRaport = new Image(getClass().getResourceAsStream(Stale.ikonaRaport_15px));
        menuItem3.setGraphic(new ImageView(imageRaport));
        Image imageArchiwizuj = new Image(getClass().getResourceAsStream(Stale.ikonaArchiwizuj_20px));
        menuItem4.setGraphic(new ImageView(imageArchiwizuj));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3, menuItem4);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Extends the Archiwizuj menu with two more entries, giving six items indexed 0 to 5, from
     * Podgląd to Informacja ze zdarzenia.
     */
    public MenuButton utworzPrzyciskMenuWTabeliAkcje(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Podgląd");
        MenuItem menuItem2 = new MenuItem("Edytuj");
        MenuItem menuItem3 = new MenuItem("Raport");
        MenuItem menuItem4 = new MenuItem("Archiwizuj");
        MenuItem menuItem5 = new MenuItem("Wniosek o ekwiwalent");
        MenuItem menuItem6 = new MenuItem("Informacja ze zdarzenia");

        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        menuItem1.setGraphic(new ImageView(imagePodglad));
        Image imageEdytuj = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_20px));
        menuItem2.setGraphic(new ImageView(imageEdytuj));
        Image imageRaport = new Image(getClass().getResourceAsStream(Stale.ikonaRaport_15px));
        menuItem3.setGraphic(new ImageView(imageRaport));
        Image imageArchiwizuj = new Image(getClass().getResourceAsStream(Stale.ikonaArchiwizuj_20px));
        menuItem4.setGraphic(new ImageView(imageArchiwizuj));
        // Both extra items use the same icon path, yet each loads its own Image and gets its own
        // ImageView, since one ImageView cannot be shown in two items at once.
        Image imageWniosekOEkwiwalent = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        menuItem5.setGraphic(new ImageView(imageWniosekOEkwiwalent));
        Image imageInformacjaZeZdarzenia = new Image(getClass().getResourceAsStream(Stale.ikonaPrint_20px));
        menuItem6.setGraphic(new ImageView(imageInformacjaZeZdarzenia));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Three-item menu: Podgląd strażaka at index 0, Edytuj strażaka at index 1, then Usuń pozycję
     * at index 2, each with a _20px icon constant.
     */
    public MenuButton utworzPrzyciskMenuWTabeliModuluDodajWiele(String tekstPrzycisku) {
        MenuItem menuItem1 = new MenuItem("Podgląd strażaka");
        MenuItem menuItem2 = new MenuItem("Edytuj strażaka");
        MenuItem menuItem3 = new MenuItem("Usuń pozycję");

        Image imagePodglad = new Image(getClass().getResourceAsStream(Stale.ikonaPodglad_20px));
        menuItem1.setGraphic(new ImageView(imagePodglad));
        Image imageEdytuj = new Image(getClass().getResourceAsStream(Stale.ikonaEdit_20px));
        menuItem2.setGraphic(new ImageView(imageEdytuj));
        Image imageDelete = new Image(getClass().getResourceAsStream(Stale.ikonaDelete_20px));
        menuItem3.setGraphic(new ImageView(imageDelete));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Generic one-option menu where the caller supplies the item label and the icon's resource
     * path. The path is resolved through this class exactly like the Stale constants, so a path
     * without a leading slash is looked up relative to this class's package.
     */
    public MenuButton utworzPrzyciskMenuWTabeliJednaOpcja(String tekstPrzycisku, String nazwaOpcja1, String ikonaOpcja1) {
        MenuItem menuItem1 = new MenuItem(nazwaOpcja1);

        Image image1 = new Image(getClass().getResourceAsStream(ikonaOpcja1));
        menuItem1.setGraphic(new ImageView(image1));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Labels and icons pair by position: nazwaOpcja1 gets ikonaOpcja1 and nazwaOpcja2 gets
     * ikonaOpcja2. For example, labels Edytuj and Usuń with edit and delete icon paths yield
     * Edytuj at index 0 with the edit icon. Swapping only the two path arguments would put the
     * delete icon on Edytuj.
     */
    public MenuButton utworzPrzyciskMenuWTabeliDwieOpcje(String tekstPrzycisku, String nazwaOpcja1, String nazwaOpcja2, String ikonaOpcja1, String ikonaOpcja2) {
        MenuItem menuItem1 = new MenuItem(nazwaOpcja1);
        MenuItem menuItem2 = new MenuItem(nazwaOpcja2);

        Image image1 = new Image(getClass().getResourceAsStream(ikonaOpcja1));
        menuItem1.setGraphic(new ImageView(image1));
        Image image2 = new Image(getClass().getResourceAsStream(ikonaOpcja2));
        menuItem2.setGraphic(new ImageView(image2));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Three-option form of the same pattern, pairing label N with icon path N. A missing or
     * mistyped path for any of the three items stops the whole button from being built.
     */
    public MenuButton utworzPrzyciskMenuWTabeliTrzy(String tekstPrzycisku, String nazwaOpcja1, String nazwaOpcja2, String nazwaOpcja3, String ikonaOpcja1, String ikonaOpcja2, String ikonaOpcja3) {
        MenuItem menuItem1 = new MenuItem(nazwaOpcja1);
        MenuItem menuItem2 = new MenuItem(nazwaOpcja2);
        MenuItem menuItem3 = new MenuItem(nazwaOpcja3);

        Image image1 = new Image(getClass().getResourceAsStream(ikonaOpcja1));
        menuItem1.setGraphic(new ImageView(image1));
        Image image2 = new Image(getClass().getResourceAsStream(ikonaOpcja2));
        menuItem2.setGraphic(new ImageView(image2));
        Image image3 = new Image(getClass().getResourceAsStream(ikonaOpcja3));
        menuItem3.setGraphic(new ImageView(image3));

        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }

    /**
     * Four-option form: the four strings after tekstPrzycisku are labels and the last four are
     * icon paths in the same order. So argument 2 pairs with argument 6, argument 3 with argument
     * 7, and so on up to 5 with 9.
     */
    public MenuButton utworzPrzyciskMenuWTabeliCztery(String tekstPrzycisku, String nazwaOpcja1, String nazwaOpcja2, String nazwaOpcja3, String nazwaOpcja4, String ikonaOpcja1, String ikonaOpcja2, String ikonaOpcja3, String ikonaOpcja4) {
        MenuItem menuItem1 = new MenuItem(nazwaOpcja1);
        MenuItem menuItem2 = new MenuItem(nazwaOpcja2);
        MenuItem menuItem3 = new MenuItem(nazwaOpcja3);
        MenuItem menuItem4 = new MenuItem(nazwaOpcja4);

        Image image1 = new Image(getClass().getResourceAsStream(ikonaOpcja1));
        menuItem1.setGraphic(new ImageView(image1));
        Image image2 = new Image(getClass().getResourceAsStream(ikonaOpcja2));
        menuItem2.setGraphic(new ImageView(image2));
        Image image3 = new Image(getClass().getResourceAsStream(ikonaOpcja3));
        menuItem3.setGraphic(new ImageView(image3));
        Image image4 = new Image(getClass().getResourceAsStream(ikonaOpcja4));
        menuItem4.setGraphic(new ImageView(image4));

        // Unlike the item icons, the button's own icon is always the Stale settings constant in
        // every method, so callers can change only its text and items.
        MenuButton menuButton = new MenuButton(tekstPrzycisku, null, menuItem1, menuItem2, menuItem3, menuItem4);
        Image imagePlus = new Image(getClass().getResourceAsStream(Stale.ikonaSettings_20px));
        menuButton.setGraphic(new ImageView(imagePlus));
        menuButton.setCursor(Cursor.HAND);
        return menuButton;
    }
}
