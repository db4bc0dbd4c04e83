-- Tabela zdarzen w bazie PostgreSQL ospikoevents: EksportJSON zapisuje do niej kazdy wiersz bazy jako zdarzenie "ADD",
-- PobierzEventy odczytuje z niej zdarzenia i odtwarza je w bazie Derby.
CREATE TABLE IF NOT EXISTS public.eventy_v2 (
    id serial PRIMARY KEY,
    event_timestamp timestamp,
    event_category varchar(100),
    event_type varchar(20),
    agregate_id uuid,
    event_data json,
    jednostka_osp varchar(255)
);
