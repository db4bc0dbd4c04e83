/*
 * Shows blocking information dialogs with fixed help texts. Every method builds an information
 * Alert in utility style titled Informacja, sets its own header and replaces the dialog content
 * with a wrapping Label so long text breaks across lines. showAndWait keeps each call from
 * returning until the dialog is closed. otworzOknoZInformacja takes its header and text from the
 * caller, while the other methods use built-in texts.
 */
package pl.zaldetec.Komponenty.OknaInne;

import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.stage.StageStyle;

public class OknoZInformacja {

    /**
     * Header and body come from the caller; the body goes into a wrapping Label, so long text
     * wraps instead of widening the dialog.
     */
    public void otworzOknoZInformacja(String header, String tresc) {
        Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
        alert1.initStyle(StageStyle.UTILITY);
        alert1.setTitle("Informacja");
        alert1.setHeaderText(header);
        alert1.initStyle(StageStyle.UTILITY);
        Label label = new Label(tresc);
        label.setWrapText(true);

        // Setting the Label as the content node is what makes the text wrap; the Alert's own
        // content text is left unused.
        alert1.getDialogPane().setContent(label);

        alert1.showAndWait();
    }

    /**
     * Explains an editable combo field: a value can be typed or picked, and the list is filled
     * from earlier entries, so it may stay empty while the entry window remains open.
     */
    public void otworzInfoComboBoxEdytowalny() {

        Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
        alert1.initStyle(StageStyle.UTILITY);
        alert1.setTitle("Informacja");
        alert1.setHeaderText("Pole wybierz lub wpisz");
        alert1.initStyle(StageStyle.UTILITY);

        String trescBledu = "Pole umozliwia na własne wprowadzenie dancyh lub wybranie z listy" + System.lineSeparator() +
                "Lista uzupełniana jest na podstawie wpisanych wcześniej wartości," + System.lineSeparator() +
                "jeżeli wprowadzasz pozycję i nie zamkniesz okna - lista może nie zostać odświeżona i pozostać pusta";

        Label label = new Label(trescBledu);
        label.setWrapText(true);

        alert1.getDialogPane().setContent(label);

        alert1.showAndWait();

    }

    /**
     * Explains working from several computers: the database is sent to and fetched from a server
     * over FTP, every copy uses one FTP account, a newer database is downloaded at startup, and
     * the user is told when someone else from the unit is using the program.
     */
    public void otworzInfoPracaWielostanowiskowa() {

        Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
        alert1.initStyle(StageStyle.UTILITY);
        alert1.setTitle("Informacja");
        alert1.setHeaderText("Praca wielostanowiskowa");
        alert1.initStyle(StageStyle.UTILITY);

        String trescBledu = "ZaldeTec umożliwia automatyczne wysyłanie/pobieranie bazy danych z serwera" +
                System.lineSeparator() +
                "W tym celu potrzebne jest konto FTP, każda kopia programu musi być połączona pod te same konto," +
                System.lineSeparator() +
                "Dane do konta FTP określisz w zakładce Serwer FTP " + System.lineSeparator() +
                "Przy uruchomieniu programu, program sprawdzi czy korzystasz z najnowszej bazy danych," +
                System.lineSeparator() +
                "jeżlei nie to baza danych zostanie pobrana, czas pobierania zależy od rozmiar bazy danych." +
                System.lineSeparator() +
                "Aby zapobiec konfliktom, program wyświetli informacje czy inny strażak z Twojej jednostki korzysta z programu"
                + System.lineSeparator() +
                "zdecydujesz czy chcesz się zalogować, jeżeli zamierzasz tylko przeglądać dane to nie ma problemu w pracy w tym samym czasie.";

        Label label = new Label(trescBledu);
        label.setWrapText(true);

        alert1.getDialogPane().setContent(label);

        alert1.showAndWait();

    }

    /**
     * Explains that the user name set for multi-computer work is how other users of the same FTP
     * account see this user.
     */
    public void otworzInfoNazwaUzytkownikaWersjaWielostanowiskowa() {

        Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
        alert1.initStyle(StageStyle.UTILITY);
        alert1.setTitle("Informacja");
        alert1.setHeaderText("Praca wielostanowiskowa");
        alert1.initStyle(StageStyle.UTILITY);

        String trescBledu = "Nazwa użytkownika wykorzystywana w wersji wielostanowiskowej." +
                System.lineSeparator() +
                "Pod taką nazwą będzie widoczny uzytkownik przez innych strazaków korzystajacych z tego samego konta FTP.";

        Label label = new Label(trescBledu);
        label.setWrapText(true);

        alert1.getDialogPane().setContent(label);

        alert1.showAndWait();

    }

    /**
     * Explains that the program keeps a text database and a file database, and advises against
     * sending the possibly large file database this way.
     */
    public void otworzInfoWysylajBazePlikowNaFTP() {

        Alert alert1 = new Alert(Alert.AlertType.INFORMATION);
        alert1.initStyle(StageStyle.UTILITY);
        alert1.setTitle("Informacja");
        alert1.setHeaderText("Wysyłka bazy plików");
        alert1.initStyle(StageStyle.UTILITY);

        String trescBledu = "Program korzysta z dwóch baz danych." +
                System.lineSeparator() +
                "1. Baza danych tekstowa" +
                System.lineSeparator() +
                "2. Baza plików" +
                System.lineSeparator() +
                "Zależeni od liczby dodanych plików, zdjęć baza danych może mieć duży rozmiar, przesyłanie i pobieranie całej bazy danych "
                + System.lineSeparator() +
                "będzie trwało długo dlatego nie zaleca się wysyłania bazy tą metodą" +
                System.lineSeparator() +
                "do przesyłania bazy plików pomiędzy komputerami można wykorzystać \"chmurę\"" +
                System.lineSeparator() +
                "napisz na kontakt@support.example po więcej informacji";

        Label label = new Label(trescBledu);
        label.setWrapText(true);

        alert1.getDialogPane().setContent(label);

        alert1.showAndWait();

    }

}
